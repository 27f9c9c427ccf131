/*
 * Supplies fixed project settings to the VLKoiApp base: the environment, feature flags, string
 * identifiers and the inquiry URL, plus the project's Remarketing and Adx reporters, which are
 * created anew on every call.
 */
package com.renralia.g.snjit.en.application;

import com.renralia.application.VLKoiApp;
import com.renralia.application.adx.IVLAdx;
import com.renralia.application.remarketing.IVLRemarketing;
import com.renralia.define.VLCgi;
import com.renralia.define.VLEnvironment;
import com.renralia.g.snjit.en.application.adx.Adx;
import com.renralia.g.snjit.en.application.remarketing.Remarketing;

/**
 * Define detailed information of application introduction for the project.
 */
public class KoiApp extends VLKoiApp {
    @Deprecated
    public KoiApp(){};

    @Override
    public VLEnvironment getEnvironment() {
        return VLEnvironment.ACTUAL;
    }

    @Override
    public boolean isExtraReleaseFlag() {
        return true;
    }

    @Override
    public boolean isDebugChargeSkipFlag() {
        return false;
    }

    @Override
    public String getSenderId() {
        // IDs are returned as strings rather than numbers, so they are passed on exactly as
        // written.
        return "563242548941";
    }

    @Override
    public String getContentsId() {
        return "145";
    }

    @Override
    public String getPlatformId() {
        return "25";
    }

    @Override
    public String getInquireUrl() {
        return VLCgi.VIEW_INQUIRE.getUrlWithParam();
    }

    @Override
    public IVLRemarketing getRemarketing() {
        // A new reporter is built per call; Remarketing keeps no instance state, so callers may
        // discard it after reporting.
        return new Remarketing();
    }

    @Override
    public IVLAdx getAdx() {
        return new Adx();
    }

    @Override
    public boolean isReviewPopUpFlag() {
        return false;
    }

    @Override
    public boolean isTranslationReviewFlag() {
        return true;
    }
}
