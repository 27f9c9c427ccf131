/*
 * Calls each remarketing tag of VLKoiApp's reporter in turn and checks the recorded reports: one
 * conversion id for all of them and a screen name per tag, in call order.
 */
package com.renralia.g.snjit.en.application.remarketing;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.AppTestCase;
import com.renralia.application.VLKoiApp;
import com.renralia.application.remarketing.IVLRemarketing;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RemarketingTest extends AppTestCase {

	/** Each tag goes under the one conversion id with its own screen name. */
	@Test
	public void eachTagCarriesItsScreenName() {
		// Cleared first so the joined string holds only these five tags.
		AdWordsRemarketingReporter.REPORTS.clear();
		IVLRemarketing tags = VLKoiApp.remarketing();
		tags.reportAppStart();
		tags.reportNameRegister();
		tags.reportReadPrologue();
		tags.reportReadFree();
		tags.reportBilling();
		StringBuilder sent = new StringBuilder();
		for (Object[] report : AdWordsRemarketingReporter.REPORTS) {
			// report[0] is the conversion id and report[1] a map, printed as {screen_name=...}.
			sent.append(report[0]).append(report[1]);
		}
		assertEquals("975387138{screen_name=snjit-en_starting}975387138{screen_name=snjit-en_username}"
				+ "975387138{screen_name=snjit-en_prologue}975387138{screen_name=snjit-en_finishedreading-free}"
				+ "975387138{screen_name=snjit-en_purchase}", sent.toString());
	}
}
