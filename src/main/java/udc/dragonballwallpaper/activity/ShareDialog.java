/*
 * Builds a share dialog whose list offers Facebook, email and a generic send chooser, each started
 * as an activity from the given Activity.
 */
package udc.dragonballwallpaper.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adapter.AdapterShare;
import com.adapter.ItemShare;
import com.facebook.android.ShareOnFacebook;

import java.util.ArrayList;

public class ShareDialog {
	
	/**
	 * Builds the dialog without showing it. The clicked row position selects the action, so the
	 * order of shareItems entries must match the switch cases.
	 */
	public static AlertDialog createShareOption(final Activity mBaseGame, final String contentShare) {

    	AlertDialog.Builder alt_bld = new AlertDialog.Builder(mBaseGame);
    	final ArrayList<ItemShare> shareItems = new ArrayList<ItemShare>();
    	
    	shareItems.add(new ItemShare("Facebook", R.drawable.ic_facebook));
    	shareItems.add(new ItemShare("Email ", R.drawable.ic_mail));
    	shareItems.add(new ItemShare("Other options... ", -1));
    	AdapterShare shareAdapter = new AdapterShare(mBaseGame, android.R.layout.simple_list_item_1, shareItems);
    	final String title = "Share";
    	final ListView listView = new ListView(mBaseGame);
    	listView.setAdapter(shareAdapter);
    	// A cache colour hint of 0 turns off the list's solid scrolling cache, so the custom
    	// background stays visible while scrolling.
    	listView.setCacheColorHint(0);
    	listView.setBackgroundColor(0xFFF3F3F3);
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	switch (position) {
				case 0:
					// Opens ShareOnFacebook with a fixed message in the facebookMessage extra.
					Intent postOnFacebookWallIntent = new Intent(mBaseGame, ShareOnFacebook.class);	
					postOnFacebookWallIntent.putExtra("facebookMessage", "is integrating stuff.");
					mBaseGame.startActivity(postOnFacebookWallIntent);
					break;
				case 1:
					// Prefills the subject and body from the app name and web link string
					// resources and sets one recipient address.
					final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    String receiver = "receiver@mail.example";
                    final String subject = mBaseGame.getString(R.string.app_name);
                    String body = mBaseGame.getString(R.string.app_name)
                            + "\n "
                            + mBaseGame.getResources().getString(R.string.web_link);
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
                    // If starting the chooser throws, a plain message dialog is shown instead of
                    // letting the exception escape the click handler.
                    try {
                        mBaseGame.startActivity(Intent.createChooser(emailIntent, "Email"));
                    } catch (Exception e) {
                        AlertDialog.Builder alt_bld = new AlertDialog.Builder(mBaseGame);
                        alt_bld.setMessage("No application can perform this action.");
                        alt_bld.create().show();
                    }
					break;
				case 2:
					// Unlike the email case, this send has no recipient and no catch, and the
					// chooser uses the dialog title.
					final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    String subject2 = mBaseGame.getResources().getString(R.string.app_name);
                    String messageShare = mBaseGame.getString(R.string.app_name)
                            + ". Link: "
                            + mBaseGame.getString(R.string.web_link);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, messageShare);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject2);
                    mBaseGame.startActivity(Intent.createChooser(shareIntent, title));
					break;
				default:
					break;
				}
            }
        });
        // Cancelable, so the back key closes the dialog without a choice.
        alt_bld.setTitle(title)
                .setCancelable(true)
                .setView(listView);
        return alt_bld.create();
    }
}
