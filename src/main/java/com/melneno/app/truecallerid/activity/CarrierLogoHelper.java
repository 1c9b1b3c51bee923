/*
 * Sets the result screen's operator logo and location text from numberCursor, a lookup result for
 * the searched number, choosing a branch by ResultViews.countryCode. Code 91 treats an empty
 * cursor as an invalid number and shows a dialog whose OK button closes the activity. Otherwise it
 * maps the first row's column 3, ignoring case, to a drawable and shows column 4 as the location.
 * Codes 92, 60 and 44 show a fixed country name and recognise only a few operators, and any other
 * code changes nothing. The caller must assign numberCursor and set countryCode before calling.
 */
package com.melneno.app.truecallerid.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.database.CarrierRepository;

public class CarrierLogoHelper {

	public static CarrierRepository carrierRepo;
	public static ImageView carrierLogo, freeImage;
	public static TextView locationText;
	public static LinearLayout mapLayout;
	/**
	 * Read from its first row only: column 3 as the operator name and, under code 91, column 4 as
	 * the location text; updateCarrierLogo moves it to the first row itself but never closes it.
	 */
	public static  Cursor numberCursor;
	public static FrameLayout nativeAdContainer;
	public static RelativeLayout bannerAdContainer;


	/**
	 * Must run on the UI thread, since it changes views and may show a dialog.
	 */
	public static void updateCarrierLogo(final Activity activity) {
		try {
			// Codes are compared as text: "91" matches, while "+91" matches no branch and the
			// method does nothing.
			if (ResultViews.countryCode
					.equalsIgnoreCase("91")) {
				// An empty result for code 91 counts as an invalid number; the logo and text are
				// left untouched.
				if (numberCursor.getCount() <= 0) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							activity);
					// Setting Dialog Title
					alertDialog.setTitle("Location");
					// Setting Dialog Message
					alertDialog.setMessage("Please enter a Valid mobile number");
					// OK both dismisses the dialog and finishes the activity passed in.
					alertDialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									activity.finish();
								}
							});
					alertDialog.create().show();
				} else {
					// A null number series falls back to the idea logo without reading the cursor
					// or setting the country text.
					if (ResultViews.numberSeries == null) {
						carrierLogo.setImageResource(R.drawable.idea);
					} else {
						// Only the first row counts, even when the lookup returned several.
						numberCursor.moveToFirst();
						// Each branch re-reads column 3 and ignores case, so a row holding
						// "Airtel" or "AIRTEL" selects R.drawable.airtel.
						if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("idea")) {
							carrierLogo.setImageResource(R.drawable.idea);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("airtel")) {
							carrierLogo.setImageResource(R.drawable.airtel);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("vodafone")) {
							carrierLogo.setImageResource(R.drawable.vodafone);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("aircel")) {
							carrierLogo.setImageResource(R.drawable.aircel);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("RELIANCE CDMA")) {
							// RELIANCE CDMA and RELIANCE GSM share one drawable.
							carrierLogo.setImageResource(R.drawable.relliance);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("CELLONE GSM")) {
							carrierLogo.setImageResource(R.drawable.cellone);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("LOOP MOBILE")) {
							carrierLogo.setImageResource(R.drawable.loop);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("TATA INDICOM")) {
							carrierLogo.setImageResource(R.drawable.tataindicom);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("DATACOM")) {
							carrierLogo.setImageResource(R.drawable.datacom);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("ETISALAT")) {
							carrierLogo.setImageResource(R.drawable.etisalat);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("DOLPHIN")) {
							carrierLogo.setImageResource(R.drawable.dolphin);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("RELIANCE GSM")) {
							carrierLogo.setImageResource(R.drawable.relliance);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("UNINOR")) {
							carrierLogo.setImageResource(R.drawable.uninor);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("S TEL")) {
							carrierLogo.setImageResource(R.drawable.stel);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("MTS CDMA")) {
							carrierLogo.setImageResource(R.drawable.mts);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("TATA DOCOMO")) {
							carrierLogo.setImageResource(R.drawable.docomo);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("CELLONE GSM")) {
							carrierLogo.setImageResource(R.drawable.cellone);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("PING CDMA")) {
							carrierLogo.setImageResource(R.drawable.ping);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("SPICE")) {
							carrierLogo.setImageResource(R.drawable.spice);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("T24 (BIG BAZAAR)")) {
							carrierLogo.setImageResource(R.drawable.t24);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("VIRGIN MOBILE GSM")) {
							carrierLogo.setImageResource(R.drawable.virgin);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("WIND")) {
							carrierLogo.setImageResource(R.drawable.wind);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("H3G")) {
							carrierLogo.setImageResource(R.drawable.h3g);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("Mobilink")) {
							// Mobilink, Zong, SCOM, Isle of Man and DiGi are also matched in the
							// 92, 60 and 44 branches, with the same drawables.
							carrierLogo.setImageResource(R.drawable.mobilink);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("Zong")) {
							carrierLogo.setImageResource(R.drawable.zong);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("SCOM")) {
							carrierLogo.setImageResource(R.drawable.scom);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("Isle of Man")) {
							carrierLogo.setImageResource(R.drawable.ilse);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("Comcel")) {
							carrierLogo.setImageResource(R.drawable.comcel);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("DiGi")) {
							carrierLogo.setImageResource(R.drawable.digi);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("RighTel")) {
							carrierLogo.setImageResource(R.drawable.rightel);
						} else if (numberCursor.getString(3).toString()
								.equalsIgnoreCase("MTN Irancell")) {
							carrierLogo.setImageResource(R.drawable.irn);

						}
						else {
							// Unrecognised names, including an empty string, show the notavailable
							// image.
							carrierLogo.setImageResource(R.drawable.notavailable);
						}
						// Only this branch takes the location from the cursor; the others show a
						// fixed country name.
						locationText.setText(numberCursor.getString(4).toString());
					}
				}

			} else if (ResultViews.countryCode
					.equalsIgnoreCase("92")) {
				// Set before the row check, so the name shows even when the lookup found nothing.
				locationText.setText("Pakisthan");
				if (numberCursor.getCount() > 0) {
					numberCursor.moveToFirst();
					if (numberCursor.getString(3).toString()
							.equalsIgnoreCase("Mobilink")) {
						carrierLogo.setImageResource(R.drawable.mobilink);
					} else if (numberCursor.getString(3).toString()
							.equalsIgnoreCase("Zong")) {
						carrierLogo.setImageResource(R.drawable.zong);
					} else if (numberCursor.getString(3).toString()
							.equalsIgnoreCase("SCOM")) {
						carrierLogo.setImageResource(R.drawable.scom);
					} else {
						carrierLogo.setImageResource(R.drawable.notavailable);
					}
				} else {
					carrierLogo.setImageResource(R.drawable.notavailable);
				}
			} else if (ResultViews.countryCode
					.equalsIgnoreCase("60")) {
				locationText.setText("Malaysia");
				// Only DiGi is recognised here; a row with any other operator leaves the logo as
				// previously set.
				if (numberCursor.getCount() > 0) {
					numberCursor.moveToFirst();
					if (numberCursor.getString(3).toString()
							.equalsIgnoreCase("DiGi")) {
						carrierLogo.setImageResource(R.drawable.digi);
					}
				} else {
					carrierLogo.setImageResource(R.drawable.notavailable);
				}

			} else if (ResultViews.countryCode
					.equalsIgnoreCase("44")) {
				locationText.setText("United Kingdom");

				// Likewise only Isle of Man is recognised; other names keep the earlier logo.
				if (numberCursor.getCount() > 0) {
					numberCursor.moveToFirst();
					if (numberCursor.getString(3).toString()
							.equalsIgnoreCase("Isle of Man")) {
						carrierLogo.setImageResource(R.drawable.ilse);
					}
				} else {
					carrierLogo.setImageResource(R.drawable.notavailable);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
