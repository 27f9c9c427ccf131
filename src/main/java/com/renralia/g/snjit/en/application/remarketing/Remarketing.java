package com.renralia.g.snjit.en.application.remarketing;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.application.VLKoiApp;
import com.renralia.application.remarketing.IVLRemarketing;
import com.renralia.define.VLLanguage;
import com.renralia.define.VLResource;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation class of remarketing interface according to the project.
 */
public class Remarketing implements IVLRemarketing {

    /** Conversion ID(actual) */
    private static final String CONVERSION_ID = "975387138";

    /** Prefix of key of screen remarketing */
    private static final String SCREEN_NAME = "screen_name";

    /**
     * {@inheritDoc}
     */
    @Override
    public void reportAppStart(){
        report(TagType.APP_START);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reportNameRegister(){
        report(TagType.NAME_REGISTER);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reportReadPrologue(){
        report(TagType.READ_PROLOGUE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reportReadFree(){
        report(TagType.READ_FREE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reportBilling(){
        report(TagType.BILLING);
    }

    /**
     * Send Remarketing report.<br>
     * <br>
     * @param tagType   Tag type of transmission remarketing
     */
    private void report(final TagType tagType){
        VLLogUtil.logMethodStart();
        // A fresh map per report, so nothing carries over from one tag to the next.
        final Map<String, Object> remarketingMap = new HashMap<String, Object>();
        // The map holds only the screen_name entry; its value was fixed per tag when the enum was
        // first initialised.
        remarketingMap.put(SCREEN_NAME, tagType.screenName);
        // Every tag is sent under the same conversion ID; only the screen name tells them apart.
        AdWordsRemarketingReporter.reportWithConversionId(VLKoiApp.getContext(),
                CONVERSION_ID, remarketingMap);
        VLLogUtil.logMethodEnd();
    }

    /**
     * Define transmission type of Remarketing.<br>
     */
    private enum TagType {

        /** start application */
        APP_START("_starting"),
        /** name registration */
        NAME_REGISTER("_username"),
        /** read prologue */
        READ_PROLOGUE("_prologue"),
        /** finish reading free area */
        READ_FREE("_finishedreading-free"),
        /** billing */
        BILLING("_purchase");

        /** Transmission value of Remarketing */
        private String screenName;

        /**
         * Constructor<br>
         * Convert from IT brand prefix + type to transmission value of Remarketing.<br>
         * @param tagSuffix     Enumeration value (proper noun) of tag type
         */
        private TagType(final String tagSuffix) {
            // Runs once per constant, when TagType is first used. The sub domain resource and
            // language suffix are read then and never again, so a later language change is not
            // reflected. For BILLING the value is sub domain + remarketing suffix + "_purchase".
            this.screenName = VLStringUtil.concatenate(
                    VLKoiApp.getResourceString(VLResource.CONTENTS_SUB_DOMAIN),
                    VLLanguage.getRemarketingSuffix(), tagSuffix);
        }
    }
}
