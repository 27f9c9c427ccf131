/*
 * Checks that the name screen turns away bad first/last name pairs: each OK press with such a pair
 * shows a new alert carrying the incorrect-name message, and nothing is saved, reported, started
 * or finished.
 */
package com.renralia.g.snjit.en.activity;

import android.app.AlertDialog;
import android.widget.EditText;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.AppTestCase;
import com.renralia.define.VLMessage;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLUserPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NameActivityTest extends AppTestCase {

	@Test
	public void emptyOrForbiddenNameShowsItsMessage() {
		NameActivity name = open(NameActivity.class);
		// Counted before the loop so the last checks can require that no rejected press added a
		// remarketing report.
		int reports = AdWordsRemarketingReporter.REPORTS.size();
		AlertDialog last = null;
		// Pairs: a blank first name, an empty last name, markup in the last name and a semicolon
		// in the first.
		String[][] bad = { { " ", "Lee" }, { "Ann", "" }, { "Ann", "<b>" }, { "A;n", "Lee" } };
		for (String[] n : bad) {
			((EditText) name.findViewById(R.id.editTextFirstName)).setText(n[0]);
			((EditText) name.findViewById(R.id.editTextLastName)).setText(n[1]);
			name.findViewById(R.id.okButton).performClick();
			AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
			// The pair's text is the failure message; the same dialog as the previous press would
			// mean this press opened none.
			assertNotSame(n[0] + n[1], last, shown);
			assertEquals(VLMessage.INCORRECT_NAME_ERROR_MSG.getString(), shadowOf(shown).getMessage().toString());
			last = shown;
		}
		assertEquals("", VLUserPref.getFirstName());
		assertEquals(reports, AdWordsRemarketingReporter.REPORTS.size());
		assertNull(shadowOf(name).getNextStartedActivity());
		assertFalse(name.isFinishing());
	}
}
