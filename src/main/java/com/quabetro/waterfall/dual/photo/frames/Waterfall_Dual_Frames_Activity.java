/*
 * Lets the user place two chosen photos inside a selected frame, move them and a text label, style
 * that label, and save or share a PNG snapshot of the whole composition. onCreate builds the
 * layout and starts loading an interstitial ad. intilizeview then takes the two bitmaps from
 * Waterfall_Photo_Select's static fields and the frame number from Select_Frame.frame_id. onClick
 * routes the text, save, share and close buttons. The text dialogs change the one shared label
 * txtlove directly. The save and share tasks snapshot framely on the UI thread, write it in the
 * background, and then close the shared progress dialog.
 */
package com.quabetro.waterfall.dual.photo.frames;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.ColorPicker.OnColorChangedListener;
import com.larswerkman.holocolorpicker.ValueBar;
import com.thuytrinh.android.collageviews.MultiTouchListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Acts as the click listener for the text, save, share and close buttons, and as the colour
 * picker's change listener, so one onClick switch routes all four buttons by view id.
 */
public class Waterfall_Dual_Frames_Activity extends Activity implements OnClickListener, OnColorChangedListener{
	/**
	 * Each task's onPreExecute replaces this field with a new dialog, and its onPostExecute
	 * dismisses whatever dialog the field holds at that moment.
	 */
	ProgressDialog pDialog;
	/**
	 * Static, so other classes can reach the two photo views without a reference to this activity;
	 * both are set in intilizeview.
	 */
	public static ImageView img1,img2;
	ImageView closeButton;
	ImageView framebk;
	/**
	 * Static reference to the first selected photo, assigned in intilizeview.
	 */
	public static Bitmap baseBmp;
	ImageView save,share;
	
	ColorPicker picker;
	ValueBar valueBar;
	/**
	 * Raw seek bar position from the size dialog, without the +15 offset applied to the text size.
	 */
	int prog;
	ImageView text;
	/**
	 * The movable text label that the content, style, size and colour dialogs all edit; it lives
	 * inside framely, so it appears in the saved image.
	 */
	TextView txtlove;
	/**
	 * Container whose drawing cache becomes the saved or shared picture: frame background, both
	 * photos and the label.
	 */
	FrameLayout framely ;
	/**
	 * Loaded once in onCreate, shown after a save if ready, and reloaded each time it is closed.
	 */
	InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws; the
		// full-screen flag is set at the same point.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.frame_land);
		// Looked up before intilizeview, which attaches a touch listener to it.
		txtlove=(TextView)findViewById(R.id.txtlove);
		
		//admob intersitial
						interstitial = new InterstitialAd(this);
						// The ad unit id must be set before the first loadAd call in
						// requestNewInterstitial.
						interstitial.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));
				    	requestNewInterstitial();
		
		text=(ImageView)findViewById(R.id.text);
		text.setOnClickListener(this);
		save=(ImageView)findViewById(R.id.save);
		framely=(FrameLayout)findViewById(R.id.framely);
		share=(ImageView)findViewById(R.id.share);
		save.setOnClickListener(this);
		share.setOnClickListener(this);
		// Runs after setContentView because it looks up views from the inflated layout.
		intilizeview();
	}
	
	  /**
	   * Builds a default request and starts loading. It is called at startup and again whenever a
	   * shown ad is closed, so the next save can find an ad already loaded.
	   */
	  private void requestNewInterstitial() {
	    	 AdRequest adRequest = new AdRequest.Builder().build();
	    	 interstitial.loadAd(adRequest);
	      }

	/**
	 * Binds the two photos, selects the frame drawable from the chosen number, and makes the
	 * photos and label touch-movable.
	 */
	private void intilizeview() {
		framebk=(ImageView)findViewById(R.id.framebk);
		img1 = (ImageView) findViewById(R.id.imageView2);
		img2 = (ImageView) findViewById(R.id.imageView3);
		closeButton = (ImageView) findViewById(R.id.button1);
		// Both photos come from Waterfall_Photo_Select, and baseBmp refers to the same bitmap
		// shown in img1.
		img1.setImageBitmap(Waterfall_Photo_Select.bp1);
		img2.setImageBitmap(Waterfall_Photo_Select.bp2);
		baseBmp=Waterfall_Photo_Select.bp1;
		// Each of the three views gets a separate MultiTouchListener instance.
		img1.setOnTouchListener(new MultiTouchListener());
		img2.setOnTouchListener(new MultiTouchListener());
		txtlove.setOnTouchListener(new MultiTouchListener());
		// Frame numbers 1 to 20 map to frame_N and 21 to 26 map to framesN; for example 22 selects
		// frames22. A number outside 1 to 26 matches no case, so framebk keeps the background from
		// the layout.
		switch(Select_Frame.frame_id)
		{
		case 1:
			framebk.setBackgroundResource(R.drawable.frame_1);
			break;
		case 2:
			framebk.setBackgroundResource(R.drawable.frame_2);
			break;
		case 3:
			framebk.setBackgroundResource(R.drawable.frame_3);
			break;
			
		case 4:
			framebk.setBackgroundResource(R.drawable.frame_4);
			break;
			
		case 5:
			framebk.setBackgroundResource(R.drawable.frame_5);
			break;
			
		case 6:
			framebk.setBackgroundResource(R.drawable.frame_6);
			break;
			
		case 7:
			framebk.setBackgroundResource(R.drawable.frame_7);
			break;
			
		case 8:
			framebk.setBackgroundResource(R.drawable.frame_8);
			break;
			
		case 9:
			framebk.setBackgroundResource(R.drawable.frame_9);
			break;
			
		case 10:
			framebk.setBackgroundResource(R.drawable.frame_10);
			break;
			
		case 11:
			framebk.setBackgroundResource(R.drawable.frame_11);
			break;
			
		case 12:
			framebk.setBackgroundResource(R.drawable.frame_12);
			break;
			
		case 13:
			framebk.setBackgroundResource(R.drawable.frame_13);
			break;
			
		case 14:
			framebk.setBackgroundResource(R.drawable.frame_14);
			break;
			
		case 15:
			framebk.setBackgroundResource(R.drawable.frame_15);
			break;
			
		case 16:
			framebk.setBackgroundResource(R.drawable.frame_16);
			break;
			
		case 17:
			framebk.setBackgroundResource(R.drawable.frame_17);
			break;
			
		case 18:
			framebk.setBackgroundResource(R.drawable.frame_18);
			break;
			
		case 19:
			framebk.setBackgroundResource(R.drawable.frame_19);
			break;
			
		case 20:
			framebk.setBackgroundResource(R.drawable.frame_20);
			break;
			
		case 21:
			framebk.setBackgroundResource(R.drawable.frames21);
			break;
			
		case 22:
			framebk.setBackgroundResource(R.drawable.frames22);
			break;
			
		case 23:
			framebk.setBackgroundResource(R.drawable.frames23);
			break;
			
		case 24:
			framebk.setBackgroundResource(R.drawable.frames24);
			break;
			
		case 25:
			framebk.setBackgroundResource(R.drawable.frames25);
			break;
			
		case 26:
			framebk.setBackgroundResource(R.drawable.frames26);
			break;
		}
	closeButton.setOnClickListener(this);
		
	}

	/**
	 * Routes every button click in the main layout by view id.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.text:
				
					// A hub dialog whose buttons each open a further dialog. Each sub-dialog
					// applies its change to txtlove on its own OK, so tapply only has to close the
					// hub.
					final Dialog dialog = new Dialog(Waterfall_Dual_Frames_Activity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.custom_font_dialoge);
					// A touch outside the hub does not close it; the user leaves through tapply.
					dialog.setCanceledOnTouchOutside(false);
					ImageView adtxtButton =(ImageView)dialog.findViewById(R.id.addtxt);
					ImageView style=(ImageView)dialog.findViewById(R.id.style);
				    ImageView size=(ImageView)dialog.findViewById(R.id.size);
					ImageView color=(ImageView)dialog.findViewById(R.id.color);
					ImageView tapply=(ImageView)dialog.findViewById(R.id.tapply);
					adtxtButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
						    Text_Dialog();
							
						}
					});
					style.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Fonts_style_dialog();
							
						}
					});
					tapply.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							
						}
					});
					size.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Font_Dialog();
						}
					});
					color.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Font_Color_Dilog();
							
						}
					});
					dialog.show();
			
				
				break;
				
		

		case R.id.save:
			// A new task object is made on every click because an AsyncTask instance can be
			// executed only once.
			new Saveimg().execute();
			break;
		case R.id.share:
			new Shareimg().execute();

			break;
		// Closes this screen; the case then falls through to default, which only breaks.
		case R.id.button1:
			finish();
		default:
			break;
		}
	}
	  /**
	   * Snapshots the composition, writes it as a PNG, then offers it through the system share
	   * chooser. Its fields carry state across the phases: bitmap1 is set in onPreExecute, f in
	   * doInBackground, and both are read later.
	   */
	  private class Shareimg extends AsyncTask<String, Void, String> {
			Bitmap bitmap = null;
			File file;long ctime; File f=null; Bitmap bitmap1=null;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The drawing cache must be on before getDrawingCache so the snapshot holds
				// the frame background, both photos and the text together. It is taken here on
				// the UI thread and switched off again only in onPostExecute, after the file is
				// written.
				framely.setDrawingCacheEnabled(true);
		    		bitmap1 = framely.getDrawingCache();
	            // Not cancellable, so the user cannot dismiss it and act on the screen while the
	            // snapshot is being written.
	            pDialog = new ProgressDialog(Waterfall_Dual_Frames_Activity.this);
				pDialog.setMessage("Please Wait ...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(false);
				pDialog.show();
			}

			@Override
			protected String doInBackground(String... params) {

					// The time in milliseconds names the file, for example smlframe1765000000000.png,
					// so a later share does not overwrite an earlier one.
					ctime=Calendar.getInstance().getTimeInMillis();
					

		    		// Output goes to a folder under the root of external storage, the same folder
		    		// Saveimg uses.
		    		File externalStorageDirectory = Environment.getExternalStorageDirectory();

				     // The mkdirs result is not checked. If the folder cannot be made,
				     // FileOutputStream throws FileNotFoundException, which is caught; nothing is
				     // written and the task returns null, so nothing is shared.
				     file = new File(externalStorageDirectory, "Waterfall Dual Frame");
				    
				    // create directory
				     if (!file.exists())
				        file.mkdirs();
				   
				     
				     // For example <external root>/Waterfall Dual Frame/smlframe1765000000000.png.
				     String str = file.getAbsolutePath() + File.separator + "smlframe"+ctime+".png";             
				     f=new File(str);
				     FileOutputStream ostream = null;
						try {
							ostream = new FileOutputStream(f);
							// PNG is lossless, so Android ignores the quality value 10 and the
							// whole snapshot is kept at full detail.
							bitmap1.compress(CompressFormat.PNG, 10, ostream);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							return null;
						}

						// An IOException on flush or close is only logged, and the task still
						// reports "Executed".
						try {
							if (ostream != null) {
							ostream.flush();
						ostream.close();
							}
						} catch (IOException e) {
						e.printStackTrace();  
						}
					return "Executed";

				}

			@SuppressWarnings("unused")
			@Override
			protected void onPostExecute(String result) {
						   pDialog.dismiss();
						   
						   Intent share = new Intent(Intent.ACTION_SEND);
				            share.setType("image/*");
				            share.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://" + f));
				            try {
				                // Any failure to start the chooser is dropped; the progress dialog
				                // is already gone by then. A file that was not written is not offered.
				                if (result != null)
				                startActivity(Intent.createChooser(share, "Share photo"));
				            } catch (Exception e) {
				            }
						   // Turning the cache off after the chooser starts means the next save or
						   // share rebuilds the snapshot from the current layout.
						   framely.setDrawingCacheEnabled(false); 
				
				
			}
			    
				@Override
				protected void onProgressUpdate(Void... values) {
				}
		}
	  
	  /**
	   * Saves a PNG snapshot of the composition under the same folder, then shows an interstitial
	   * ad if one has loaded.
	   */
	  private class Saveimg extends AsyncTask<String, Void, String> {
			Bitmap bitmap;

			@Override
			protected void onPreExecute() {
				// The snapshot is taken on the UI thread; doInBackground only writes it.
	    		  framely.setDrawingCacheEnabled(true);
	    		  bitmap = framely.getDrawingCache();
				pDialog = new ProgressDialog(Waterfall_Dual_Frames_Activity.this);
				pDialog.setMessage("Please Wait ...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(false);
				pDialog.show();
			}

			@SuppressWarnings("unused")
			@Override
			protected String doInBackground(String... params) {
				
				  // The time in milliseconds names the saved file, for example frame1765000000000.png,
				  // so a later save does not overwrite an earlier one. Saves and shares use different
				  // prefixes, so the two never share a path.
				  long ctime=Calendar.getInstance().getTimeInMillis();
	    		  
		    		// The folder is created when missing. The mkdirs result is not checked here
		    		// either.
		    		File dir = new File(Environment.getExternalStorageDirectory(), "Waterfall Dual Frame");

				     if (!dir.exists())
				    	 dir.mkdirs();
				     
				     // For example <external root>/Waterfall Dual Frame/frame1765000000000.png.
				     File f=new File(dir.getAbsolutePath()+File.separator+"frame"+ctime+".png");
				     FileOutputStream ostream = null;
							try {
								ostream = new FileOutputStream(f);
								// As in Shareimg, the quality argument has no effect on PNG
								// output.
								bitmap.compress(CompressFormat.PNG, 10, ostream);
							} catch (FileNotFoundException e) {
								// On this path ostream stays null, the close block is skipped, and
								// the task still returns "Executed"; onPostExecute does not read
								// the result.
								e.printStackTrace();
							}
							try {
								if (ostream != null) {
								ostream.flush();
							ostream.close();
								}
							} catch (IOException e) {
							e.printStackTrace();  
							}
							
						return "Executed";
			}

			@Override
			protected void onPostExecute(String result) {
				// The progress dialog is closed before any ad appears so the two do not overlap.
				pDialog.dismiss();
				
				// If loading has not finished, this save shows no ad.
				if (interstitial.isLoaded()) {
	    			interstitial.show();
	    		}
	    		// Each save installs a new listener in place of the previous one. When the ad is
	    		// closed, the listener requests the next ad.
	    		interstitial.setAdListener(new AdListener() {
	    			@Override
	    			public void onAdClosed() {
	    				requestNewInterstitial();	    				
	    			    }
	    			});
				// Releases the snapshot so a later save captures the current layout again.
				framely.setDrawingCacheEnabled(false);

			}

		}
	/**
	 * Opens a size dialog: the seek bar previews sizes on a sample text, and OK applies the bar's
	 * position to txtlove.
	 */
	private void Font_Dialog() {
		final Dialog dialog = new Dialog(Waterfall_Dual_Frames_Activity.this,R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.font_size_dialoge);
		SeekBar font_seekbar=(SeekBar)dialog.findViewById(R.id.setting_font_seekbar);
		final TextView show_progress=(TextView)dialog.findViewById(R.id.Show_progress_view);
	    final TextView sampleTextView=(TextView)dialog.findViewById(R.id.sampleText);
		font_seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The offset of 15 makes progress 0 equal size 15; for example progress 10 shows
				// "25" and previews at 25 sp.
				show_progress.setText(Integer.toString(progress+15));
				sampleTextView.setTextSize(progress + 15);
				prog=progress;
			}
		});
		Button ok=(Button)dialog.findViewById(R.id.bOk);
		Button cancel=(Button)dialog.findViewById(R.id.bCancel);
		// Cancel leaves txtlove unchanged; only the sample text in the dialog was resized.
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// setTextSize with one argument takes scaled pixels, matching the preview above.
				// The bar's own position is applied, also when it was not moved.
				txtlove.setTextSize(font_seekbar.getProgress() + 15);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	
	/**
	 * Opens a colour dialog with a picker and a brightness value bar; OK applies the chosen colour
	 * to txtlove.
	 */
	public void  Font_Color_Dilog()
	{
		final Dialog dialog = new Dialog(Waterfall_Dual_Frames_Activity.this,R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.font_color_dialog);
		dialog.setCanceledOnTouchOutside(false);
		Button ok = (Button)dialog.findViewById(R.id.bok);
		Button cancel = (Button)dialog.findViewById(R.id.bcancel);
		picker = (ColorPicker) dialog.findViewById(R.id.picker);
		valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);
		// Linking the value bar makes getColor return the hue with the bar's brightness applied.
		picker.addValueBar(valueBar);
		picker.setOnColorChangedListener(this);
		// Records the picker's starting colour as its old centre colour before the user changes
		// anything.
		picker.setOldCenterColor(picker.getColor());
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try
				{
					// The picked colour becomes the label colour and the new old centre colour;
					// any exception is swallowed and the dialog still closes.
					txtlove.setTextColor(picker.getColor());	
					picker.setOldCenterColor(picker.getColor());
				}
				catch(Exception e)
				{}
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Live colour changes are ignored here; the colour reaches txtlove only when OK is pressed.
	 */
	@Override
	public void onColorChanged(int color) {
		
	}
	/**
	 * Opens an edit box; OK replaces the label's text with whatever was typed, including an empty
	 * string.
	 */
	public void Text_Dialog()
	{
		final Dialog dialog = new Dialog(Waterfall_Dual_Frames_Activity.this,R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.edittxt_custom);
		dialog.setCanceledOnTouchOutside(false);
		final EditText ed=(EditText)dialog.findViewById(R.id.edit);
		ImageView btnok=(ImageView)dialog.findViewById(R.id.ok);
		ImageView btncancel=(ImageView)dialog.findViewById(R.id.cancel);
		// The box is always prefilled with this default text, not with the label's current text.
		ed.setText("Love Is Life");
		btncancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btnok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try
				{
				String edname = ed.getText().toString();
				txtlove.setText(edname);
				}
				catch(Exception e)
				{
					
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Shows fifteen sample texts, each drawn in its own font from assets. Tapping a sample sets
	 * that same font on txtlove and closes the dialog.
	 */
	public void Fonts_style_dialog()
	{
		final Dialog dialog = new Dialog(Waterfall_Dual_Frames_Activity.this,R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.font_style);
		dialog.setCanceledOnTouchOutside(false);
		final TextView style1=(TextView)dialog.findViewById(R.id.style1);
		final TextView style2=(TextView)dialog.findViewById(R.id.style2);
		final TextView style3=(TextView)dialog.findViewById(R.id.style3);
		final TextView style4=(TextView)dialog.findViewById(R.id.style4);
		final TextView style5=(TextView)dialog.findViewById(R.id.style5);
		final TextView style6=(TextView)dialog.findViewById(R.id.style6);
		final TextView style7=(TextView)dialog.findViewById(R.id.style7);
		final TextView style8=(TextView)dialog.findViewById(R.id.style8);
		final TextView style9=(TextView)dialog.findViewById(R.id.style9);
		final TextView style10=(TextView)dialog.findViewById(R.id.style10);
		final TextView style11=(TextView)dialog.findViewById(R.id.style11);
		final TextView style12=(TextView)dialog.findViewById(R.id.style12);
		final TextView style13=(TextView)dialog.findViewById(R.id.style13);
		final TextView style14=(TextView)dialog.findViewById(R.id.style14);
		final TextView style15=(TextView)dialog.findViewById(R.id.style15);
		
		// All fifteen preview fonts are loaded from assets each time the dialog opens.
		final Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "fifteen.ttf");
		style1.setTypeface(blockFonts);
		
		final Typeface blockFonts1=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "one.otf");
		style2.setTypeface(blockFonts1);
		final Typeface blockFonts3=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "two.ttf");
		style3.setTypeface(blockFonts3);
		final Typeface blockFonts4=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "three.ttf");
		style4.setTypeface(blockFonts4);
		final Typeface blockFonts5=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "four.ttf");
		style5.setTypeface(blockFonts5);
		
		final Typeface blockFonts6=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "five.otf");
		style6.setTypeface(blockFonts6);
		
		final Typeface blockFonts7=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "six.ttf");
		style7.setTypeface(blockFonts7);
		final Typeface blockFonts8=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "seven.ttf");
		style8.setTypeface(blockFonts8);
		final Typeface blockFonts9=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "eight.ttf");
		style9.setTypeface(blockFonts9);
		final Typeface blockFonts10=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "nine.otf");
		style10.setTypeface(blockFonts10);
		final Typeface blockFonts11=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "ten.ttf");
		style11.setTypeface(blockFonts11);
		final Typeface blockFonts12=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "eleven.ttf");
		style12.setTypeface(blockFonts12);
		final Typeface blockFonts13=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "twelve.ttf");
		style13.setTypeface(blockFonts13);
		final Typeface blockFonts14=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "thirteen.ttf");
		style14.setTypeface(blockFonts14);
		final Typeface blockFonts15=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "forteen.ttf");
		style15.setTypeface(blockFonts15);
		
		
		// Each click handler loads its asset again rather than reusing the preview Typeface. The
		// asset name here must match the one used for that sample's preview: style1 uses
		// fifteen.ttf, style2 uses one.otf, and so on through style15 with forteen.ttf.
		style1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "fifteen.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();		
			}
		});
		style2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "one.otf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		
		style3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "two.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		
		style4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "three.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "four.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "five.otf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "six.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style8.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "seven.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style9.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "eight.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style10.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "nine.otf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style11.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "ten.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style12.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "eleven.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
	
		style13.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "twelve.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style14.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "thirteen.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		style15.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface blockFonts=Typeface.createFromAsset(Waterfall_Dual_Frames_Activity.this.getAssets(), "forteen.ttf");
				txtlove.setTypeface(blockFonts);
				dialog.dismiss();
				
			}
		});
		dialog.show();
	}
	/**
	 * Only defers to the default, which finishes the activity just as the close button does.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
