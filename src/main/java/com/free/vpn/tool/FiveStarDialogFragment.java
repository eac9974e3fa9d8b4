/*
 * Shows a rating dialog with five star images. Tapping a star marks the app as rated, lights that
 * star and every star below it, and locks the stars. Half a second later it opens the store guide
 * for four or five stars or feedback for one to three, then closes. show creates and attaches the
 * fragment; view lookups, listeners and window sizing wait for onActivityCreated, when the content
 * view exists.
 */
package com.free.vpn.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.free.vpn.core.config.PrefKeys;
import com.free.vpn.base.app.BaseApplication;
import com.free.vpn.base.util.AppHandler;
import com.free.vpn.base.widget.BaseDialogFragment;
import com.free.vpn.base.widget.RatingGuideToast;
import com.free.vpn.common.more.feedback.FeedbackActivity;
import com.free.vpn.data.prefs.SharedPrefs;
import com.vpn.bucks.best.vpn.master.R;

public class FiveStarDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Context context;
    /**
     * Filled by findStarViews and still null when the fragment has no view, so bindListeners must
     * not run before it.
     */
    private ImageView oneStarImage, twoStarImage, threeStarImage, fourStarImage, fiveStarImage;


    /**
     * Because the dialog is made non-cancelable, the close button is the only way out without
     * rating.
     */
    private void bindListeners() {
        //关闭按钮
        getView()
                .findViewById(R.id.star_close_btn)
                .setOnClickListener(
                        v -> {
                            dismiss();
                        });

        oneStarImage.setOnClickListener(this);
        twoStarImage.setOnClickListener(this);
        threeStarImage.setOnClickListener(this);
        fourStarImage.setOnClickListener(this);
        fiveStarImage.setOnClickListener(this);


    }

    private void findStarViews() {
        if (getView() != null) {

            oneStarImage = getView().findViewById(R.id.one_call_result_imageView);
            twoStarImage = getView().findViewById(R.id.two_call_result_imageView);
            threeStarImage = getView().findViewById(R.id.three_call_result_imageView);
            fourStarImage = getView().findViewById(R.id.four_call_result_imageView);
            fiveStarImage = getView().findViewById(R.id.five_call_result_imageView);


        }
    }

    private void configureWindow() {
        Window window = getDialog().getWindow();//拿到对话框的窗口

        DisplayMetrics dm = new DisplayMetrics();//用来拿到屏幕宽高的

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;//对话框显示在顶部

        // 80% of the screen width by integer math: 1080 px gives 864 px.
        params.width = dm.widthPixels * 8 / 10;//宽度，屏幕宽度8/10

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // With top gravity this margin is a fraction of the screen height, so the dialog starts
        // about a quarter of the way down.
        params.verticalMargin = 0.25f;//顶部边距，屏幕高度的1/4

        window.setAttributes(params);

    }

    /**
     * Reads the stored prompt count, starting from 0 when absent, and writes it back plus one.
     */
    private void recordRatingPrompt() {
        int ratingPromptCount = SPUtils.getInstance().getInt(PrefKeys.KEY_RATE_SHOW_COUNT, 0);
        ratingPromptCount++;
        SPUtils.getInstance().put(
                PrefKeys.KEY_RATE_SHOW_COUNT,
                ratingPromptCount);
    }


    private void disableStars() {
         fiveStarImage.setEnabled(false);
        fourStarImage.setEnabled(false);
        threeStarImage.setEnabled(false);
        twoStarImage.setEnabled(false);
        oneStarImage.setEnabled(false);
    }

    public static FiveStarDialogFragment show(Context context, FragmentManager fragmentManager) {
        FiveStarDialogFragment dialogFragment = new FiveStarDialogFragment();
        // The context is stored before show attaches the dialog, using the class's simple name as
        // tag.
        dialogFragment.withContext(context);
        dialogFragment.show(fragmentManager, FiveStarDialogFragment.class.getSimpleName());
        return dialogFragment;
    }

    public FiveStarDialogFragment withContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up first because bindListeners sets listeners on the star fields.
        findStarViews();
        bindListeners();
        setCancelable(false);
        configureWindow();
    }

    @Override
    public void onClick(View v) {

        // Saved before anything else, so the rated flag is set whichever star was tapped.
        SharedPrefs.put(PrefKeys.FIVE_STAR_RATED, true);

        switch (v.getId()) {
            // Cases fall through from the tapped star downward: tapping three lights three, two
            // and one, and only the one-star case ends with break.
            case R.id.five_call_result_imageView:
                fiveStarImage.setImageResource(R.mipmap.ic_rate_select);
            case R.id.four_call_result_imageView:
                fourStarImage.setImageResource(R.mipmap.ic_rate_select);

            case R.id.three_call_result_imageView:
                threeStarImage.setImageResource(R.mipmap.ic_rate_select);
            case R.id.two_call_result_imageView:
                twoStarImage.setImageResource(R.mipmap.ic_rate_select);
            case R.id.one_call_result_imageView:
                oneStarImage.setImageResource(R.mipmap.ic_rate_select);
                break;
        }

        // Disabling every star stops a second tap from scheduling another delayed action during
        // the 500 ms wait.
        disableStars();

        AppHandler.getHandler().postDelayed(()->{
            // A dialog that was closed meanwhile has no activity left to open anything from.
            if (!isAdded()) {
                return;
            }

            switch (v.getId()) {
                // Four and five stars both go to the rating guide with the app's package name.
                case R.id.five_call_result_imageView:

                case R.id.four_call_result_imageView:
                    RatingGuideToast.go(getActivity(), "com.vpn.bucks.best.vpn.master");
                    break;

                case R.id.one_call_result_imageView:

                case R.id.two_call_result_imageView:

                case R.id.three_call_result_imageView:
                    // One to three stars open the feedback screen from the application context.
                    FeedbackActivity.start(BaseApplication.getInstance(), "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link");

                    break;

            }
            // Runs after the 500 ms delay, so the lit stars stay visible briefly before closing; the
            // app may have gone to the background by then.
            dismissAllowingStateLoss();
        }, 500);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_five_star, container, false);
    }
}
