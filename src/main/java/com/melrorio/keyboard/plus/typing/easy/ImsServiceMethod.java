package com.melrorio.keyboard.plus.typing.easy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CompoundButton;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Input method that draws a themed KeyboardView with an English or Urdu mode. In Urdu mode the
 * keys typed since the last space are looked up through DatabaseClass2, and up to five suggestions
 * are shown as tappable labels.
 */
public class ImsServiceMethod extends InputMethodService
	 implements KeyboardView.OnKeyboardActionListener,View.OnClickListener{
	private KeyboardView kv;
	private Keyboard keyboard;
	int keystrock=0;
    int keystrock2=0;
	View root;
	RelativeLayout switchlayout;
	private SimpleCursorAdapter sc;
	ArrayList<String> wordArrayList;
	TextView tvword1,tvword2,tvword3,tvword4,tvword5;
	 String typedWord="";
	 Cursor cursorword;
    List<CharSequence> charSequences;
    boolean urduMode,z;

	ImageView adlayout;
	 LinearLayout adslayout;
	String databasetext;
	public static int in = 0;
	DatabaseClass2 myDbHelper;
	RelativeLayout Rlayoutlist;
	private boolean caps = false;
	InputConnection ic;
	TextView tvenglish,tveasyurdu;
	public Switch langswitch;
	EmojiconsPopup popup;
	ImageView emojikeyboard;
	String word3="";
	private PopupWindow mPopupWindow;

	@Override
	public void onPress(int primaryCode) {
		// called at the finger press down time on Keyboard

	}

	@Override
	public void onRelease(int primaryCode) {
		// called at the finger Release time from keyboard
		Log.e("jdoe","primarykey value");

	}

	@Override
	public void onText(CharSequence text) {
		Log.e("LogJdoe", "onText Called");
		InputConnection ic = getCurrentInputConnection();
		if(ic != null){
			ic.beginBatchEdit();
			// As with the other commits, 1 puts the cursor after the committed text.
			ic.commitText(text, 1);
			ic.endBatchEdit();
		}
	}

	@Override
	public void swipeDown() {

	}

	@Override
	public void swipeLeft() {

	}

	@SuppressLint("NewApi")
	@Override
	public void swipeRight() {
		// pastes the clipboard text into the current field

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
					this.getSystemService(Context.CLIPBOARD_SERVICE);
			String pasteData = clipboard.getText().toString();
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
					getSystemService(Context.CLIPBOARD_SERVICE);

			// Nothing is committed when the clipboard has no text. Otherwise the cursor goes after
			// the pasted text.
			if (clipboard.getText() != null) {
				getCurrentInputConnection()
						.commitText(clipboard.getText().toString(), 1);
			}
		}
	}

	@Override
	public void swipeUp() {

	}



	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {

		super.onStartInputView(attribute,restarting);
		// The view is rebuilt on every input start so a changed theme or gallery background takes
		// effect. The rebuild also resets to the English qwerty layout and reloads the suggestion
		// cursor.
		setInputView(onCreateInputView());
	}


	@Override
	public View onCreateInputView() {

		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		int themer= sharedPreferences.getInt("theme",0);
		// Theme 0, which is the default when nothing is stored, and any value outside 1 to 9 use
		// keyboard_a.
		switch(themer){
			case 1:
				Log.e("them","1");
				root  = getLayoutInflater().inflate(R.layout.keyboard_a,null);
				break;
			case 2:
				Log.e("them","2");
				root  = getLayoutInflater().inflate(R.layout.keyboard_b,null);
				break;
			case 3:
				Log.e("them","3");
				root  = getLayoutInflater().inflate(R.layout.keyboard_c,null);
				break;
			case 4:
				Log.e("them","4");
				root  = getLayoutInflater().inflate(R.layout.keyboard_d,null);
				break;
			case 5:
				Log.e("them","5");
				root  = getLayoutInflater().inflate(R.layout.keyboard_e,null);
				break;
			case 6:
				Log.e("them","6");
				root  = getLayoutInflater().inflate(R.layout.keyboard_f,null);
				break;
			case 7:
				Log.e("them","7");
				root  = getLayoutInflater().inflate(R.layout.keyboard_g,null);
				break;
			case 8:
				Log.e("them","8");
				root  = getLayoutInflater().inflate(R.layout.keyboard_h,null);
				break;
			case 9:
				Log.e("them","9");
				root  = getLayoutInflater().inflate(R.layout.keyboard_i,null);
				break;
			default:
				Log.e("them","default");
				root  = getLayoutInflater().inflate(R.layout.keyboard_a,null);
				break;
		}
		ic = getCurrentInputConnection();
		// The popup is anchored to the keyboard view of this freshly inflated root, so a new one
		// is made with each view.
		popup = new EmojiconsPopup(root.findViewById(R.id.keyboard), ImsServiceMethod.this);
		popup.setSizeForSoftKeyboard();

		//getting id of keyboard from layout file
		kv = root.findViewById(R.id.keyboard);
		langswitch=root.findViewById(R.id.langswitch);
		switchlayout=root.findViewById(R.id.switchlayout);
		Rlayoutlist=root.findViewById(R.id.Rlayoutlist);
		tvenglish=root.findViewById(R.id.english);
		emojikeyboard=root.findViewById(R.id.emojikeyboard);
		tveasyurdu=root.findViewById(R.id.urdu);
		tvword1=root.findViewById(R.id.word1);
		tvword2=root.findViewById(R.id.word2);
		tvword3=root.findViewById(R.id.word3);
		tvword4=root.findViewById(R.id.word4);
		tvword5=root.findViewById(R.id.word5);
		adslayout=root.findViewById(R.id.adslayout);

				keyboard = new Keyboard(this, R.xml.qwerty_eng);
				kv.setKeyboard(keyboard);
				switchlayout.setVisibility(View.VISIBLE);
				//listening to the keyboard actions like click
				kv.setOnKeyboardActionListener(this);

		// The previous view's cursor and database are closed before new ones are opened.
		if(myDbHelper!=null){
			sc.changeCursor(null);
			myDbHelper.close();
		}
		myDbHelper = new DatabaseClass2(ImsServiceMethod.this);
		// A failure here throws an Error, which ends the service rather than showing a keyboard
		// without suggestions.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}


			myDbHelper.openDataBase();

		// When the static gallery bitmap is set, it replaces the layout's keyboard background.
		if(ThemesActivity.gallerybitmap!=null){
			Drawable bg = new BitmapDrawable(ThemesActivity.gallerybitmap);
			kv.setBackground(bg);
		}
		cursorword = myDbHelper.getCursor();

		// now we setup the adapter which will attach database and UI
		try {
			// Each row's SUGGESTIONS column is bound to R.id.ingredientText in the row layout.
			sc = new SimpleCursorAdapter(this, R.layout.row, cursorword,
					new String[] { "SUGGESTIONS" },
					new int[] { R.id.ingredientText });
			// our filter query provider. this is what you execute your
			// database query

			sc.setFilterQueryProvider(new FilterQueryProvider() {
				@Override
				public Cursor runQuery(CharSequence constraint) {
					// the input query that you can use in your query

					String partialValue = constraint.toString();
					Log.e("jdoecursorv",partialValue);

					// calling a function which contains our query

					return myDbHelper.getMatchingWords(partialValue);
				}
			});

		} catch (Exception e) {

			Toast.makeText(getBaseContext(), "" + e, Toast.LENGTH_LONG).show();

		}

		charSequences = new ArrayList<CharSequence>();
		// Toggling only changes the mode flag and which label is visible. The active key layout
		// stays as it is.
		langswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// isChecked will be
				// true if the switch is in the On position
				if(isChecked){
					urduMode=true;
					tveasyurdu.setVisibility(View.VISIBLE);
					tvenglish.setVisibility(View.GONE);
				}
				else{
					urduMode=false;
					tvenglish.setVisibility(View.VISIBLE);
					tveasyurdu.setVisibility(View.GONE);
				}

			}
		});
		// The switch is recreated with each view, but the service keeps urduMode, so the
		// chosen language survives the rebuild. It is set after its listener so that the label
		// follows it.
		if(urduMode){
			langswitch.setChecked(true);
		}
		else{
			langswitch.setChecked(false);
		}


		//setting onclick listeners on textviews
		tvword1.setOnClickListener(this);
		tvword2.setOnClickListener(this);
		tvword3.setOnClickListener(this);
		tvword4.setOnClickListener(this);
		tvword5.setOnClickListener(this);
		emojikeyboard.setOnClickListener(this);

		AdView mAdView = root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);


		// The ad row keeps its layout visibility until an ad loads, and is hidden again when the
		// ad is closed.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adslayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdClosed() {
				adslayout.setVisibility(View.GONE);
			}
		});

		return root;
	}
	@Override
	public void onClick(View v) {
		// Any tap, including the emoji button, hides the suggestion row and brings back the
		// language switch row.
		Rlayoutlist.setVisibility(View.GONE);
		switchlayout.setVisibility(View.VISIBLE);
		switch (v.getId()){
		case R.id.word1:
			// keystrock counts the characters committed since the last accepted suggestion or
			// space, so deleting that many before the cursor removes the partial word. It is only
			// raised right after onAddText rebuilds wordArrayList, so a non-zero count
			// means the list exists. Example: typing three letters gives keystrock 3, and tapping
			// this label deletes those 3 characters and commits the first suggestion.
			if(keystrock!=0){
				if(!wordArrayList.isEmpty()){
					ic.deleteSurroundingText(keystrock, 0);
					ic.commitText(wordArrayList.get(0), 1);
				}
				databasetext=null;
	             keystrock2=0;
				keystrock=0;
				typedWord="";

			}
			break;
		case R.id.word2:
			if(keystrock!=0) {
				// With fewer than two suggestions the typed characters stay as they are; the same
				// holds for the labels below with three, four and five.
				if (wordArrayList.size() > 1) {
					ic.deleteSurroundingText(keystrock, 0);
					ic.commitText(wordArrayList.get(1), 1);
				}
				databasetext = null;
				 keystrock2=0;
				keystrock = 0;
				typedWord = "";

			}
			break;
		case R.id.word3:
			if(keystrock!=0) {
				if(wordArrayList.size() > 2){
					ic.deleteSurroundingText(keystrock, 0);
					ic.commitText(wordArrayList.get(2), 1);
				}
				databasetext=null;
				keystrock2=0;
				keystrock=0;
				typedWord="";
			}
			break;
		case R.id.word4:
			if(keystrock!=0) {
				if(wordArrayList.size() > 3){
					ic.deleteSurroundingText(keystrock, 0);
					ic.commitText(wordArrayList.get(3), 1);
				}
				databasetext=null;
				keystrock2=0;
				keystrock=0;
				typedWord="";
			}
			break;
		case R.id.word5:
			if(keystrock!=0) {
				if (wordArrayList.size() > 4) {
					ic.deleteSurroundingText(keystrock, 0);
					ic.commitText(wordArrayList.get(4), 1);
				}
				databasetext = null;
				 keystrock2=0;
				keystrock = 0;
				typedWord = "";
			}
			break;

			case R.id.emojikeyboard:
                z=false;
                in++;
                popup.showAtBottom();
                //set listeners
                popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
                    @Override
                    public void onEmojiconClicked(Emojicon emojicon) {
                        if (emojicon != null) {
                            ic.commitText(emojicon.getEmoji(), 1);
                        }
                    }
                });
                popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
                    @Override
                    public void onEmojiconBackspaceClicked(View view) {
                        // A DEL key-down goes to the editor, flagged as coming from the soft
                        // keyboard.
                        ic.sendKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                    }

                });

                popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
                    @Override
                    public void onKeyboardOpen(int keyBoardHeight) {

                    }

                    // Closing the soft keyboard also dismisses the emoji popup so it is not left
                    // showing over the editor.
                    @Override
                    public void onKeyboardClose() {
                        if (popup.isShowing())
                            popup.dismiss();
                    }
                });

                break;
		}
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		//here the onKeyUp method is given by default use if hardwarekeys are needed to use in te app
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		Log.e("shift key value",String.valueOf(primaryCode));
		z=false;
		// When the switch is on, keys also feed the suggestion row through typedWord, keystrock and
		// wordArrayList. When it is off, keys are committed with no suggestion tracking.
		if(urduMode) {

			//dismiss emoji popup if it is showing
			if (popup.isShowing())
				popup.dismiss();
			//refresh the input connection
			ic = getCurrentInputConnection();
            // The connection is fetched again on every key because the one stored at view creation
            // can belong to an earlier editor.
            playClick(primaryCode);
			//switch case on the keyboard
			switch (primaryCode) {
				case Keyboard.KEYCODE_DELETE:
					if (typedWord!=null && typedWord.length()>0) {
						// drop the last typed character
						typedWord = typedWord.substring(0, typedWord.length() - 1);
						keystrock--;
						onDeleteText(typedWord);
					}
					ic.deleteSurroundingText(1, 0);
					break;

				// These codes only swap the key layout. They change no pending word or count.
				case 666://major keyboard change method to change it to the keyboard b or urdu
					keyboard = new Keyboard(this, R.xml.urdu1querty);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -14://keyboard change for normal keyboard while typeing any thing aother than the kb_b
					keyboard = new Keyboard(this, R.xml.urdu1querty);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 671://keyboard change for normal keyboard while typeing any thing aother than the kb_b
					keyboard = new Keyboard(this, R.xml.urdu1querty);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -15://keyboard change for normal keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.qwerty_eng);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 668://keyboard change for normal keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.qwerty_eng);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -16://keyboard change for normal symbol_key keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_eng2);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 670://keyboard change for normal symbol_key keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_ur2);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 669://keyboard change for normal symbol_key keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_eng);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
                case -17://keyboard change for normal symbol_key keyboard while typeing ur_key tyeing
                    keyboard = new Keyboard(this, R.xml.symbols_eng);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
				case 667://keyboard change for normal symbol_key keyboard while typeing ur_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_ur);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -10://method to open emoji kb
					in++;
					popup.showAtBottom();
					//set listeners
					popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
						@Override
						public void onEmojiconClicked(Emojicon emojicon) {
							if (emojicon != null) {
								ic.commitText(emojicon.getEmoji(), 1);
							}
						}
					});
					popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
						@Override
						public void onEmojiconBackspaceClicked(View view) {
							ic.sendKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
						}

					});

					popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
						@Override
						public void onKeyboardOpen(int keyBoardHeight) {

						}

						@Override
						public void onKeyboardClose() {
							if (popup.isShowing())
								popup.dismiss();
						}
					});

					break;

                case 110101:
                    //keyboard change from shift keyboard to shift
                    Log.e("Shift","called");
                    keyboard = new Keyboard(this, R.xml.urdu2querty);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
                case 110102:
                    //keyboard change from shift keyboard to to qwerty
                    keyboard = new Keyboard(this, R.xml.urdu1querty);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
                case 110103:
                    //keyboard change from shift keyboard to english qwerty
                    keyboard = new Keyboard(this, R.xml.qwerty_eng);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
				// Shift toggles the shifted state of the current layout only. Loading another
				// layout creates a new Keyboard in its default state, while caps keeps its value.
				case Keyboard.KEYCODE_SHIFT:
					caps = !caps;
					keyboard.setShifted(caps);
					kv.invalidateAllKeys();
					break;
				case Keyboard.KEYCODE_DONE:
					//method called when done key is pressed
					int whataction = getCurrentInputEditorInfo().imeOptions;
					// IME_MASK_ACTION strips the flag bits from imeOptions so only the action
					// value is compared.
					switch (whataction & EditorInfo.IME_MASK_ACTION) {
						case EditorInfo.IME_ACTION_GO:
							sendDefaultEditorAction(true);
							break;
						case EditorInfo.IME_ACTION_SEARCH:
							sendDefaultEditorAction(true);
							break;
						case EditorInfo.IME_ACTION_SEND:
							// Only the key-down half of Enter is sent before the editor action.
							ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
							sendDefaultEditorAction(true);
							break;
						case EditorInfo.IME_ACTION_NEXT:
							ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
							sendDefaultEditorAction(true);
							break;
						// Any action not listed here, including none, falls back to an Enter key
						// press: down, then up.
						default:
							Log.e("donecalledurdu", "nothing speclaSDKHNlawmnial");
							ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
							ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
					}
					break;
				case 32:
					//space key the main key for driving the word sequence
					if(!sc.isEmpty()) {
						if (keystrock != 0) {
							if (!wordArrayList.isEmpty()) {
								ic.deleteSurroundingText(keystrock, 0);
								ic.commitText(wordArrayList.get(0), 1);
							}
							databasetext = null;
							keystrock2=0;
							keystrock = 0;
						}
					}
					// Resetting typedWord and keystrock starts a new word. onSpaceClick then clears the
					// filter and brings back the switch row.
					typedWord = "";
					keystrock = 0;
					onSpaceClick(typedWord);
                    in++;

				    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
				    break;

				default:
					char code = (char) primaryCode;
					// Only letters are upper-cased. Digits and symbols pass through unchanged
					// while caps is on.
					if (Character.isLetter(code) && caps) {
						code = Character.toUpperCase(code);
					}
					ic.commitText(String.valueOf(code), 1);
                    // The first UTF-16 unit of the key code is added to the pending word. For
                    // codes up to 0xFFFF this is the same char that was committed above.
                    onAddText(String.valueOf(Character.toChars(primaryCode)[0]));
                    // This is counted once per committed character so that a later suggestion pick
                    // knows how many characters to delete.
                    keystrock++;
                    break;
			}
		}
		else{
			//dismiss emoji popup if it is showing
			if (popup.isShowing())
				popup.dismiss();
			//refresh the input connection

			ic = getCurrentInputConnection();
            playClick(primaryCode);
			//switch case on the keyboard
			switch (primaryCode) {
				case Keyboard.KEYCODE_DELETE:

					ic.deleteSurroundingText(1, 0);
					break;

				case 666://major keyboard change method to change it to the keyboard b or urdu
					keyboard = new Keyboard(this, R.xml.urdu1querty);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -14://keyboard change for normal keyboard while typeing any thing aother than the kb_b
					keyboard = new Keyboard(this, R.xml.urdu1querty);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 671://keyboard change for normal keyboard while typeing any thing aother than the kb_b
					keyboard = new Keyboard(this, R.xml.urdu1querty);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -15://keyboard change for normal keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.qwerty_eng);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 668:
					keyboard = new Keyboard(this, R.xml.qwerty_eng);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -16://keyboard change for normal symbol_key keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_eng2);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 670://keyboard change for normal symbol_key keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_ur2);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case 669://keyboard change for normal symbol_key keyboard while typeing eng_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_eng);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
                case -17://keyboard change for normal symbol_key keyboard while typeing ur_key tyeing
                    keyboard = new Keyboard(this, R.xml.symbols_eng);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
				case 667://keyboard change for normal symbol_key keyboard while typeing ur_key tyeing
					keyboard = new Keyboard(this, R.xml.symbols_ur);
					kv.setKeyboard(keyboard);
					kv.setOnKeyboardActionListener(this);
					break;
				case -10://method to open emoji kb
					in++;
					popup.showAtBottom();
					//set listeners
					popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
						@Override
						public void onEmojiconClicked(Emojicon emojicon) {
							if (emojicon != null) {
								ic.commitText(emojicon.getEmoji(), 1);
							}
						}
					});
					popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
						@Override
						public void onEmojiconBackspaceClicked(View view) {
							ic.sendKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
						}

					});

					popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
						@Override
						public void onKeyboardOpen(int keyBoardHeight) {

						}

						@Override
						public void onKeyboardClose() {
							if (popup.isShowing())
								popup.dismiss();
						}
					});


					break;
                case 110101:
                    //keyboard change from shift keyboard to shift
                    keyboard = new Keyboard(this, R.xml.urdu2querty);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
                case 110102:
                    //keyboard change from shift keyboard to to qwerty
                    keyboard = new Keyboard(this, R.xml.urdu1querty);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
                case 110103:
                    //keyboard change from shift keyboard to english qwerty
                    keyboard = new Keyboard(this, R.xml.qwerty_eng);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);
                    break;
				case Keyboard.KEYCODE_SHIFT:
					caps = !caps;
					keyboard.setShifted(caps);
					kv.invalidateAllKeys();
					break;
				case Keyboard.KEYCODE_DONE:
					//method called when done key is pressed
					int whataction = getCurrentInputEditorInfo().imeOptions;
					Log.e("donecalled", "nothing special");
				switch (whataction & EditorInfo.IME_MASK_ACTION) {
					case EditorInfo.IME_ACTION_GO:
						Log.e("jdoego", "gocalled");
						sendDefaultEditorAction(true);
						break;
					case EditorInfo.IME_ACTION_SEARCH:
						Log.e("jdoesearch", "searchcalled");
						sendDefaultEditorAction(true);
						break;
					case EditorInfo.IME_ACTION_SEND:
						Log.e("jdoesend", "sendcalled");
						ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
						sendDefaultEditorAction(true);
						break;
					case EditorInfo.IME_ACTION_NEXT:
						ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
						sendDefaultEditorAction(true);
						break;
					default:
						ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
						ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
						break;
				}
				break;
				case 32:
					//space key
					in++;
					ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
					break;

				default:
					char code = (char) primaryCode;
					if (Character.isLetter(code) && caps) {
						code = Character.toUpperCase(code);
					}
					ic.commitText(String.valueOf(code), 1);
                    break;
			}

		}

	}

    public void onAddText(String keyinput) {
        // typedWord holds the pending word. Example: "ab" plus the key "c" looks up "abc".
        typedWord = typedWord + keyinput;
        databasetext = myDbHelper.getDataFromCursor(typedWord);
        wordArrayList = new ArrayList<String>();
        if (databasetext != null) {
            // The helper's result is treated as a comma-separated list. Example: "a,b,c" gives
            // three suggestions that fill the first three labels, and the last two stay blank.
            // Only the first five entries are ever shown.
            for (String suggestion : databasetext.split(",")) {
                wordArrayList.add(suggestion);
            }
        }
        // Clearing first means a word with no match leaves all five labels empty.
        tvword1.setText("");
        tvword2.setText("");
        tvword3.setText("");
        tvword4.setText("");
        tvword5.setText("");
        if (!wordArrayList.isEmpty()) {
            for (int i = 0; i < wordArrayList.size(); i++) {
                switch (i) {
                    case 0:
                        tvword1.setText(wordArrayList.get(0));
                        break;
                    case 1:
                        tvword2.setText(wordArrayList.get(1));
                        break;
                    case 2:
                        tvword3.setText(wordArrayList.get(2));
                        break;
                    case 3:
                        tvword4.setText(wordArrayList.get(3));
                        break;
                    case 4:
                        tvword5.setText(wordArrayList.get(4));
                        break;
                }
            }
        }
        // The filter passes the whole pending word to the FilterQueryProvider, not only the last
        // key.
        sc.getFilter().filter(typedWord);
        Rlayoutlist.setVisibility(View.VISIBLE);
        switchlayout.setVisibility(View.GONE);
    }

	public void onDeleteText(String keyinput) {

		// Clearing first means a prefix with no match leaves all five labels empty.
		tvword1.setText("");
		tvword2.setText("");
		tvword3.setText("");
		tvword4.setText("");
		tvword5.setText("");
		databasetext = myDbHelper.getDataFromCursor(keyinput);
		wordArrayList=new ArrayList<String>();
		if(databasetext!=null){
			for (String suggestion : databasetext.split(",")) {
				wordArrayList.add(suggestion);
			}
		}
		if(!wordArrayList.isEmpty()){
			for (int i = 0; i < wordArrayList.size(); i++) {

				switch (i) {

				case 0:
					tvword1.setText(wordArrayList.get(0));
					break;
				case 1:
					tvword2.setText(wordArrayList.get(1));
					break;
				case 2:
					tvword3.setText(wordArrayList.get(2));
					break;
				case 3:
					tvword4.setText(wordArrayList.get(3));
					break;
				case 4:
					tvword5.setText(wordArrayList.get(4));
					break;
				}
			}
		}
		sc.getFilter().filter(keyinput);
		Rlayoutlist.setVisibility(View.VISIBLE);
		switchlayout.setVisibility(View.GONE);
	}
    /**
     * An empty filter string resets the suggestion list, and the switch row replaces the
     * suggestion row.
     */
    public void onSpaceClick(String keyinput) {
        sc.getFilter().filter(keyinput);

        Rlayoutlist.setVisibility(View.GONE);
        switchlayout.setVisibility(View.VISIBLE);
    }
	private void playClick(int keyCode){
		AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
		switch(keyCode){
			case 32:
				am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
				break;
			// There is no break here, so DONE plays the same effect as code 10.
			case Keyboard.KEYCODE_DONE:
				Log.e("donecalled","nothing special");
			case 10:
				am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
				break;
			case Keyboard.KEYCODE_DELETE:
				am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
				break;
			default: am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
		}
	}
}
