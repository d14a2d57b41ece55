/*
 * Click handler for a row of three options. It walks the three children of the given layout and
 * marks at most one as chosen through its R.id.choseoption tag, showing the arrow only for that
 * option.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;

class ResponseTabClickListener implements View.OnClickListener {
    final BlogResponseActivity activity;
    private final LinearLayout layout;

    ResponseTabClickListener(BlogResponseActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * Expects exactly three RelativeLayout children, each with its arrow at child 1 and a Boolean
     * tag under R.id.choseoption. The clicked view's tag must parse to 0–2.
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < 3; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) layout.getChildAt(i);
            ImageView arrowView = (ImageView) relativeLayout.getChildAt(1);

            // Appending an empty string lets either an Integer or a String tag be parsed. Clicking
            // an option that is already chosen takes the else branch and clears it, so the row can
            // end up with none chosen. Example: tags false,true,false and a click tagged 1 leave
            // all three false; a click tagged 0 leaves only child 0 true.
            if (Integer.parseInt(v.getTag() + "") == i
                    && !(Boolean) relativeLayout.getTag(R.id.choseoption)) {
                arrowView.setVisibility(View.VISIBLE);
                relativeLayout.setTag(R.id.choseoption, true);
            } else {
                arrowView.setVisibility(View.GONE);
                relativeLayout.setTag(R.id.choseoption, false);
            }
        }
    }
}
