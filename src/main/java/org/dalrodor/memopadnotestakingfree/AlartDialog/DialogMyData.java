package org.dalrodor.memopadnotestakingfree.AlartDialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.dalrodor.memopadnotestakingfree.AlartDialog.adapters.CircularListAdapter;
import org.dalrodor.memopadnotestakingfree.MainActivity;
import org.dalrodor.memopadnotestakingfree.Others.AppPreferences;
import org.dalrodor.memopadnotestakingfree.R;
import org.dalrodor.memopadnotestakingfree.util.IabBroadcastReceiver;
import org.dalrodor.memopadnotestakingfree.util.IabHelper;
import org.dalrodor.memopadnotestakingfree.util.IabResult;
import org.dalrodor.memopadnotestakingfree.util.Inventory;
import org.dalrodor.memopadnotestakingfree.util.Purchase;

/**
 * Class Name DialogMyData: DialogFragment showing one of three layouts. 1st: Rate Us dialog for getting user
 * feedback. 2nd: going for the premium application. 3rd: launching more applications.
 */

public class DialogMyData extends DialogFragment implements IabBroadcastReceiver.IabBroadcastListener {

    IabBroadcastReceiver mBroadcastReceiver;

    static final String SKU_PREMIUM = "premium";

    static final int RC_REQUEST = 10001;

    // Does the user have the premium upgrade?
    private boolean mIsPremium = false;

    // Launch counters and flags deciding which dialog is shown
    private int mlaunchCount = 0;
    private int afterRateAppLaunchCount = 0;
    private boolean RateBool = true;
    private int afterPremiumlaunchCount = 0;
    private static boolean myIsPremium;

    // Buttons of layout 1
    private Button btnLater1;
    private Button btnRateUs1;
    // Buttons of layout 2
    private Button btnLater2;
    private Button btnProVersion2;
    private Button btnRemoveAds2;
    // Buttons of layout 3
    private Button btnExit3;
    private Button btnProVersion3;
    private Button btnOurApplications3;

    private DialogListAdapter listAdapter;
    private ListView myAppsList;
    private Integer intArrNo = 13;
    private String[] ListItemsName = new String[intArrNo];
    private String[] ListItemsSummary = new String[intArrNo];
    private Integer[] ListItemsIcon = new Integer[intArrNo];

    private Integer DialogNum = 2;
    private Integer ScreenWidth,ScreenHeight;

    /**
     * Method onCreateView: Picks one of the three dialog layouts from the launch counters and the premium state,
     * wires its buttons and starts the in-app billing setup. Finishes the activity when no dialog applies.
     *
     * @param inflater           inflates the chosen layout.
     * @param container          parent of the inflated layout.
     * @param savedInstanceState not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getScreenSize();

        loadData();
        //generated instances for the respective layouts. on the bases of their values
        mlaunchCount = AppPreferences.getInstance(getActivity().getApplicationContext()).getLaunchCount();

        RateBool = AppPreferences.getInstance(getActivity().getApplicationContext()).getAppRate();

        afterRateAppLaunchCount = AppPreferences.getInstance(getActivity().getApplicationContext())
                .getLaunchCountAfterRate();

        afterPremiumlaunchCount = AppPreferences.getInstance(getActivity().getApplicationContext())
                .getLaunchCountAfterPremium();

        myIsPremium = AppPreferences.getInstance(getActivity().getApplicationContext()).getAppPurchase();

        View view = null;

        // Setting up the logic Of Layout appearance
        // Rate Us dialog
        if (myIsPremium == false && RateBool && (mlaunchCount <= 10 && mlaunchCount % 2 == 0)) {
            view = my_Dialog_1(inflater, container);
            DialogNum = 1;
        }


        // Premium version, ad removal and other applications
        else if (myIsPremium == false && ((mlaunchCount > 12 || afterRateAppLaunchCount > 5)
                       && mlaunchCount % 3 == 0)) {
            view = my_Dialog_2(inflater, container);
            DialogNum = 2;
        }



        // Other applications, after the premium upgrade
        else if (myIsPremium == true && (afterPremiumlaunchCount >= 5 && mlaunchCount % 4 == 0)){
            view = my_Dialog_3(inflater, container);
            DialogNum = 3;
        }
        else { // No dialog applies
            // close the activity
            getActivity().finish();

        }

        // In-app billing setup
        mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        mHelper.enableDebugLogging(true);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {

                if (!result.isSuccess()) {
                    return;
                }

                if (mHelper == null) {
                    return;
                }

                mBroadcastReceiver = new IabBroadcastReceiver(DialogMyData.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                getActivity().registerReceiver(mBroadcastReceiver, broadcastFilter);

                try {
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    complain("Error querying inventory. Another async operation in progress.");
                }

            }
        });

        return view;

    }

    /**
     * Method onCreateDialog: Brings up The Fragment layout Without top Margin of Title
     *
     * @param savedInstanceState savedInstanceState :  Default parameter.
     * @return dialog without a title
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Method onStart: Sizes the dialog relative to the screen size and makes its background transparent.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {

            if (DialogNum == 1) {
                // Set width and Height of the dialog
                int width = ScreenWidth - (ScreenWidth * 3) / 100;

                dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else if (DialogNum == 2) {

                int width = ScreenWidth - (ScreenWidth * 6) / 100;
                int height = ScreenHeight - (ScreenHeight * 12) / 100;

                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else if (DialogNum == 3) {

                int width = ScreenWidth - (ScreenWidth * 6) / 100;

                int height = ScreenHeight - (ScreenHeight * 12) / 100;

                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }

    }

    /**
     * Method my_Dialog_1: Inflates the Rate Us layout and sets the listeners of its buttons.
     *
     * @param inflater:  inflates the layout.
     * @param container: parent of the inflated layout.
     */
    private View my_Dialog_1(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.my_dialog_layout_1, container, false);

        btnLater1 = view.findViewById(R.id.btnLater_1);
        btnRateUs1 = view.findViewById(R.id.btnrate_us_1);

        btnLater1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing of layout
                getActivity().finish();

            }
        });

        btnRateUs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // One false Value will have stopped further rate us calling
                rateUs_OpenAppInPlayStore();

            }
        });

        return view;
    }

    /**
     * Method my_Dialog_2: Inflates the premium layout and sets the listeners of its buttons. Apart from it additional
     * Function called My_Apps_Declaration(view);
     *
     * @param inflater:  inflates the layout.
     * @param container: parent of the inflated layout.
     */
    private View my_Dialog_2(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_dialog_layout_2, container, false);


        btnLater2 = view.findViewById(R.id.btnLater_3);
        btnProVersion2 = view.findViewById(R.id.btnPro_Version_3);
        btnRemoveAds2 = view.findViewById(R.id.btnRemove_Ads_3);

        // Closing of layout
        btnLater2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Opening of Application related to Premium Version
        btnProVersion2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                proVersion_OpenAppInPlayStore();

            }
        });

        btnRemoveAds2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onUpgradeAppButtonClicked(null);
                AppPreferences.getInstance(getActivity().getApplicationContext()).incrementLaunchCount();

            }
        });

        // Fill and attach the list of other applications
        My_Apps_Declaration(view);
        return view;
    }

    /**
     * Method my_Dialog_3: Inflates the more applications layout and sets the listeners of its buttons. Apart from it
     * additional Function called My_Apps_Declaration(view);
     *
     * @param inflater:  inflates the layout.
     * @param container: parent of the inflated layout.
     */
    private View my_Dialog_3(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_dialog_layout_3, container, false);

        btnExit3 = view.findViewById(R.id.btnExit_3);
        btnProVersion3 = view.findViewById(R.id.btnPro_Version_1);
        btnOurApplications3 = view.findViewById(R.id.btnOur_applications_3);

        //Closing of Layout
        btnExit3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing of layout
                DialogMyData.this.getActivity().finish();

            }
        });

        // Opening of Our Premium Verion
        btnProVersion3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                proVersion_OpenAppInPlayStore();

            }
        });

        // Scroll the list of our applications
        btnOurApplications3.setOnClickListener(new View.OnClickListener() {

            //Visual Effect of Swiping up and down. for multiple Application Seeking.
            @Override
            public void onClick(View view) {
                ScrollUp();

            }
        });
        // Fill and attach the list of other applications
        My_Apps_Declaration(view);
        return view;

    }

    /**
     * Method My_Apps_Declaration: Fills the name, summary and icon arrays of the listed applications, attaches them
     * to the list through a circular adapter and opens the Play Store page of a tapped application.
     *
     * @param view: inflated layout holding the list.
     */
    private void My_Apps_Declaration(View view) {

        ListItemsName[0] = getString(R.string.calculator_simple);
        ListItemsName[1] = getString(R.string.memo_pad_notes_taking_paid);
        ListItemsName[2] = getString(R.string.super_amazing_flashLight_pro);
        ListItemsName[3] = getString(R.string.calculator_plus);
        ListItemsName[4] = getString(R.string.stylish_mehndi_designs);
        ListItemsName[5] = getString(R.string.multi_style_calculator);
        ListItemsName[6] = getString(R.string.notes_taking);
        ListItemsName[7] = getString(R.string.calculator_simple_pro);
        ListItemsName[8] = getString(R.string.super_amazing_flashLight);
        ListItemsName[9] = getString(R.string.calculator_plus_pro);
        ListItemsName[10] = getString(R.string.latest_mehndi_designs);
        ListItemsName[11] = getString(R.string.multi_style_calculator_pro);
        ListItemsName[12] = getString(R.string.notes_taking_pro);

        ListItemsSummary[0] = getString(R.string.app_summary);
        ListItemsSummary[1] = getString(R.string.app_summary);
        ListItemsSummary[2] = getString(R.string.app_summary);
        ListItemsSummary[3] = getString(R.string.app_summary);
        ListItemsSummary[4] = getString(R.string.app_summary);
        ListItemsSummary[5] = getString(R.string.app_summary);
        ListItemsSummary[6] = getString(R.string.app_summary);
        ListItemsSummary[7] = getString(R.string.app_summary);
        ListItemsSummary[8] = getString(R.string.app_summary);
        ListItemsSummary[9] = getString(R.string.app_summary);
        ListItemsSummary[10] = getString(R.string.app_summary);
        ListItemsSummary[11] = getString(R.string.app_summary);
        ListItemsSummary[12] = getString(R.string.app_summary);

        ListItemsIcon[0] = getResources().getIdentifier("calculato_simple", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[1] = getResources().getIdentifier("memo_pad_notes_taking_paid", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[2] = getResources().getIdentifier("flashlight_hd_pro", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[3] = getResources().getIdentifier("calculatorplusfree", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[4] = getResources().getIdentifier("stylish_mehndi_designs", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[5] = getResources().getIdentifier("multi_style_calculator", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[6] = getResources().getIdentifier("notes_taking", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[7] = getResources().getIdentifier("calculator_simaple_pro", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[8] = getResources().getIdentifier("flashlight_hd", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[9] = getResources().getIdentifier("calculator_plus_pro", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[10] = getResources().getIdentifier("latest_mehndi_designs", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[11] = getResources().getIdentifier("multi_style_calculator_pro", "mipmap", getActivity()
                .getPackageName());
        ListItemsIcon[12] = getResources().getIdentifier("notes_taking_pro", "mipmap", getActivity()
                .getPackageName());

        myAppsList = view.findViewById(R.id.list_container3);
        listAdapter = new DialogListAdapter(getActivity(), ListItemsIcon, ListItemsName, ListItemsSummary);
        myAppsList.setAdapter(listAdapter);

        //to make Loop Applications for Easy Reaching
        CircularListAdapter circularAdapter = new CircularListAdapter(listAdapter);
        myAppsList.setAdapter(circularAdapter);


        // Initial scroll animation
        ScrollUp();


        // Opens the Play Store page of the tapped application
        myAppsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                AppSelectionForPlayStore(position);
            }
        });
    }

    /**
     * Method AppSelectionForPlayStore: Opens the Play Store page of the application at the given position. Positions
     * of the circular list are wrapped to the size of the arrays.
     *
     * @param position: position of the tapped list item.
     */
    private void AppSelectionForPlayStore(int position) {

        if (position >= intArrNo) {

            int mcount = position / intArrNo;

            position = position - intArrNo * mcount;
        }

        switch (position) {

            case 0:
                //Calculator Simple Free.
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.example.CalculatorSimple")));
                break;
            case 1:
                //Memo Pad Application
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.dalrodor.memopadnotestakingpaid")));
                break;
            case 2:
                //Flashlight HD Pro
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.dalrodor.flashlightPD")));
                break;
            case 3:
                //Calculator Plus Android Free
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.dalrodor.calculatorplus3")));
                break;
            case 4:
                //Stylish Mehndi Designs
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=tgi.org.mehndidesign2")));
                break;
            case 5:
                //mCalculator Android Free
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=com.tgi.org.mCalculatorFree")));
                break;
            case 6:
                //Nots Taking Android
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.dalrodor.notestakingfree")));
                break;
            case 7:
                //Calculator Simple Pro
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.example.CalculatorSimplepd")));
                break;
            case 8:
                //Flashlight HD
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.dalrodor.flashlightsim")));
                break;
            case 9:
                //Calculator Plus Android Pro
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.dalrodor.calculatorplus3pd")));
                break;
            case 10:
                //Latest Mehndi Designs
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=tgi.org.mehndidesign1")));
                break;
            case 11:
                //mCalculator Android Pro
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=com.tgi.org.mCalculatorPd")));
                break;
            case 12:
                //Nots Taking Android Pro
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/details?id=org.dalrodor.notestakingpro")));
                break;

            default:
                //Visiting Our Developers Account
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/" + "store/apps/dev?id=6643936787377554632")));
        }

    }

    // Scrolls the list up for a moment, then back down
    private void ScrollUp() {

        myAppsList.post(new Runnable() {
            @Override
            public void run() {
                CountDownTimer myTimer = new CountDownTimer(700, 20) {

                    public void onTick(long millisUntilFinished) {
                        {
                            myAppsList.scrollListBy(15);
                        }
                    }

                    public void onFinish() {
                        ScrollDown();
                    }

                };
                myTimer.start();
            }

        });

    }

    private void ScrollDown() {

        myAppsList.post(new Runnable() {
            @Override
            public void run() {
                CountDownTimer myTimer = new CountDownTimer(700, 20) {

                    public void onTick(long millisUntilFinished) {
                        {
                            myAppsList.scrollListBy(-15);
                        }
                    }

                    public void onFinish() {
                    }

                };
                myTimer.start();
            }
        });
    }

    //Screen Parameters Calculation Methods Begin Here
    private void getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ScreenWidth = displayMetrics.widthPixels;
        ScreenHeight = displayMetrics.heightPixels;
    }
    //Screen Parameters Calculation Methods Finished Here

    //Opening this App in the Play Store to Give Feed Back
    public void rateUs_OpenAppInPlayStore() {

        // Stops further Rate Us dialogs
        AppPreferences.getInstance(getActivity().getApplicationContext()).setAppRate(false);

        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                ("https://play.google" + ".com/store/apps/details?id=org" + ".tgi.memopadnotestakingfree")));
        dismiss();
    }

    //Opening Our Premium Version Application
    public void proVersion_OpenAppInPlayStore() {
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                ("https://play.google" + ".com/store/apps/details?id" + "=org.dalrodor.memopadnotestakingpaid")));

        dismiss();
    }

    //Methods Linking with IAB Java

    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }


    IabHelper mHelper;

    /**
     * Method onUpgradeAppButtonClicked: Starts the purchase flow of the premium upgrade and closes the dialog. The app
     * is marked as purchased once the purchase has finished.
     *
     * @param view The clicked view, may be null.
     */
    public void onUpgradeAppButtonClicked(View view) {
        try {
            mHelper.launchPurchaseFlow(getActivity(), SKU_PREMIUM, RC_REQUEST, mPurchaseFinishedListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error launching purchase flow. Another async operation " + "in progress.");
        }
        dismiss();
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) {
                return;
            }
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }

            // Do we have the premium upgrade?
            Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
            mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));

            if (mIsPremium) {

                saveData(true);
                loadData();
            } else {
                saveData(false);
                loadData();
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) {
                return;
            }
            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }
            if (purchase.getSku().equals(SKU_PREMIUM)) {
                // bought the premium upgrade!
                mIsPremium = true;
                saveData(true);
                loadData();
                alert("");
            }
        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mHelper == null) {
            return;
        }
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            mHelper = null;
        }

    }


    void complain(String message) {
        alert("Error: " + message);
    }
    //Methods linking of IAB ends Here

    void alert(String message) {
        try {
            MainActivity main = new MainActivity();
            main.setPremiumStateFirst(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Verifies the developer payload of a purchase against the payload sent with the purchase flow.
    boolean verifyDeveloperPayload(Purchase p) {
        if (p == null) {
            return false;
        }
        String payload = p.getDeveloperPayload();

        return "".equals(payload);
    }


    // Stores the premium state in the activity preferences and updates AppPreferences
    void saveData(Boolean purcahsedenable) {

        SharedPreferences spf = getActivity().getPreferences(0);
        SharedPreferences.Editor edt = spf.edit();
        edt.putBoolean("myPremium", purcahsedenable);
        edt.apply();
        if (purcahsedenable) {
            AppPreferences.getInstance(getActivity().getApplicationContext()).setAppPurchase(true);
        } else if (afterPremiumlaunchCount >= 1) {
            AppPreferences.getInstance(getActivity().getApplicationContext()).setAppPurchase(false);
        }


    }

    void loadData() {
        // Reads the stored premium state
        SharedPreferences spf = getActivity().getPreferences(0);
        myIsPremium = spf.getBoolean("myPremium", false);
    }

}
