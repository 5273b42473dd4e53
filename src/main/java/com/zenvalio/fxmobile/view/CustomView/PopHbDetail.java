/*
 * Builds a full-width popup that shows one flight's details in a bottom sheet, filling its text
 * views from an HbInfo and an optional HbDetailInfo2. The HbInfo values are always set. The detail
 * fields, including the rounded altitude, the delay label, the endpoints and the times, are set
 * only when hbDetailInfo is not null. When the sheet reaches the hidden state, the popup calls
 * hideHx on the activity, dismisses itself and clears isHxRequested, which keeps the activity's
 * state in step with the sheet.
 */
package com.zenvalio.fxmobile.view.CustomView;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.bean.HbDetailInfo2;
import com.zenvalio.fxmobile.bean.HbInfo;
import com.zenvalio.fxmobile.util.DateUtil;
import com.zenvalio.fxmobile.view.activity.MainActivity;

import java.math.BigDecimal;

public class PopHbDetail extends PopupWindow {

    private String TAG = "zfy...";
    MainActivity mainActivity;

    public final TextView tvGd;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public PopHbDetail(Context context, HbInfo hbinfo, HbDetailInfo2 hbDetailInfo) {

        // The context must be a MainActivity, because the state callback below uses it.
        mainActivity = (MainActivity) context;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_hb_detail, null);


        TextView tvFrom = view.findViewById(R.id.tv_from);
        TextView tvTo = view.findViewById(R.id.tv_to);
        TextView tvFrom1 = view.findViewById(R.id.tv_from1);
        TextView tvTo1 = view.findViewById(R.id.tv_to1);
        TextView tvYw = view.findViewById(R.id.tv_yw);
        TextView tvHbnum = view.findViewById(R.id.tv_hbnum);
        TextView tvJx = view.findViewById(R.id.tv_jx);
        TextView tvStarttime = view.findViewById(R.id.tv_starttime);
        TextView tvStarttime1 = view.findViewById(R.id.tv_starttime1);
        TextView tvOfftime = view.findViewById(R.id.tv_offtime);
        TextView tvOfftime1 = view.findViewById(R.id.tv_offtime1);
        TextView tvUpdatetime = view.findViewById(R.id.tv_updatetime);
        tvGd = view.findViewById(R.id.tv_gd);
        TextView tvFwj = view.findViewById(R.id.tv_fwj);
        TextView tvSd = view.findViewById(R.id.tv_sd);
        TextView tvLat = view.findViewById(R.id.tv_lat);
        TextView tvLon = view.findViewById(R.id.tv_lon);
        RelativeLayout rlHbXq = view.findViewById(R.id.rl_hb_xq);

        NestedScrollView bottomSheet = view.findViewById(R.id.bottom_sheet);
        // The sheet's layout params must be CoordinatorLayout params, or this cast fails.
        CoordinatorLayout.LayoutParams layoutParams
                = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // 底部margin设为-100
        layoutParams.bottomMargin = -100;
        // The negative bottom margin pushes the sheet 100 pixels past its parent's lower edge.
        bottomSheet.setLayoutParams(layoutParams);
        // 这里是bottomSheet 状态的改变回调
        BottomSheetBehavior.from(bottomSheet)
                .setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        Log.e(TAG, "onStateChanged, state: " + newState);
                        // Only the hidden state matters, and other state changes leave the popup
                        // and the activity untouched.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            Log.e(TAG, "onStateChanged:           isHxRequested ");
                            mainActivity.hideHx();
                            dismiss();
                            mainActivity.isHxRequested = false;
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }

                });

        // 航班信息
        tvJx.setText(hbinfo.getaNum());
        tvFwj.setText(String.valueOf(hbinfo.getAngle()));
        tvLat.setText(String.valueOf(hbinfo.getLat()));
        tvLon.setText(String.valueOf(hbinfo.getLon()));
        tvSd.setText(String.valueOf(hbinfo.getVel()));
        // 航班详情信息
        if (hbDetailInfo != null) {

            // new BigDecimal(double) keeps the exact binary value, then setScale rounds it half up
            // to two places. For example, alt 1000 gives 304.80, which shows as "304.8" because
            // doubleValue drops the trailing zero.
            BigDecimal bigDecimal = new BigDecimal(hbDetailInfo.getAlt() * 0.3048);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            tvGd.setText(String.valueOf(bigDecimal.doubleValue()));


            String arrivalRelative = hbDetailInfo.getArrivalRelative();
            // A null value, or any text not containing "Delayed", gives the normal label, and the
            // check is case-sensitive.
            if (arrivalRelative != null && arrivalRelative.contains("Delayed")) {
                tvYw.setText("延误");
            } else {
                tvYw.setText("正常");
            }

            tvFrom.setText(hbDetailInfo.getAporgia());
            tvTo.setText(hbDetailInfo.getApdstia());

            tvFrom1.setText(hbDetailInfo.getAporgci());
            tvTo1.setText(hbDetailInfo.getApdstci());

            tvHbnum.setText(hbDetailInfo.getFnia());

            // With this pattern the formatted text always holds a date and a time separated by one
            // space, so split1[1] is the time. For a time part of 08:05:30 the label shows 08:05.
            String[] split1 = DateUtil.getDateToString(hbDetailInfo.getSvd(), "yyyy-MM-dd HH:mm:ss").split(" ");

            String[] split2 = split1[1].split(":");
            tvUpdatetime.setText(split2[0] + ":" + split2[1]);


            String deps = hbDetailInfo.getDeps();
            String depa = hbDetailInfo.getDepa();
            String arrs = hbDetailInfo.getArrs();
            String arre = hbDetailInfo.getArre();

            // deps, depa, arrs and arre are shown as given, without parsing or reformatting.
            tvStarttime.setText(deps);

            tvOfftime.setText(arrs);

            tvStarttime1.setText(depa);
            tvOfftime1.setText(arre);
        }


        setContentView(view);
    }


}
