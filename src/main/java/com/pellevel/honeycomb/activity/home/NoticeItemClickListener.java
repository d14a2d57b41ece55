/*
 * Opens the screen that matches a tapped notice's type, using the notice's target id as the key.
 * Blog types open the blog detail, invite types the invite detail, user types a profile, type 8 a
 * message thread with that user and type 17 the shop pages. Types with no case, such as 6, 15 or
 * 16, do nothing.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.activity.UserMessagesDetailActivity;
import com.pellevel.honeycomb.activity.blog.BlogDetailActivity;
import com.pellevel.honeycomb.activity.invite.InviteDetailActivity;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final NoticeLoader loader;

    NoticeItemClickListener(NoticeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //跳转到详情界面
        Intent intent = null;
        // i indexes activity.unreadNotices, the list the adapter was built on in
        // NoticeLoader.removeItems.
        switch (loader.activity.unreadNotices.get(i).getNoticeType()) {
            case 1: {
                intent = new Intent();
                intent.setClass(loader.activity, BlogDetailActivity.class);
                // For blog, invite and shop types the target id must be a numeric string, because
                // Long.parseLong throws NumberFormatException on anything else.
                intent.putExtra("blogid", Long.parseLong(loader.activity.unreadNotices.get(i).getTargetId()));
                loader.activity.startActivity(intent);

                break;
            }
            case 2: {
                intent = new Intent();
                intent.setClass(loader.activity, BlogDetailActivity.class);
                intent.putExtra("blogid", Long.parseLong(loader.activity.unreadNotices.get(i).getTargetId()));
                loader.activity.startActivity(intent);

                break;
            }
            // Types 3, 4, 5, 9, 13 and 14 all open the invite detail, with the target id passed as
            // a long.
            case 3:
			case 4:
			case 5:
			case 9:
			case 13:
			case 14:{
                intent = new Intent(loader.activity, InviteDetailActivity.class);
                intent.putExtra("inviteid", Long.parseLong(loader.activity.unreadNotices.get(i).getTargetId()));
                loader.activity.startActivity(intent);

                break;
            }
            case 7: {
                intent = new Intent();
                intent.setClass(loader.activity, UserInfoActivity.class);
                // User ids are passed on as strings, unlike blog, invite and shop ids, which are
                // parsed to long.
                intent.putExtra("userid", loader.activity.unreadNotices.get(i).getTargetId());
                loader.activity.startActivity(intent);

                break;
            }
            case 8: {
                intent = new Intent();
                intent.setClass(loader.activity, UserMessagesDetailActivity.class);
                intent.putExtra("touserid", loader.activity.unreadNotices.get(i).getTargetId());
                // The title must contain a space, because the recipient name is the text before
                // the first one. For example, the title "abc def" gives "abc".
                intent.putExtra("tousername", loader.activity.unreadNotices.get(i).getTitle().substring(0, loader.activity.unreadNotices.get(i).getTitle().indexOf(" ")));
                loader.activity.startActivity(intent);

            	break;
            }
            // Types 10 and 11 open the blog detail the same way as types 1 and 2.
            case 10:
            case 11:{
            	intent=new Intent();
            	intent.setClass(loader.activity, BlogDetailActivity.class);
            	intent.putExtra("blogid", Long.parseLong(loader.activity.unreadNotices.get(i).getTargetId()));
            	loader.activity.startActivity(intent);
            	
            	break;
            }
            // Type 12 opens a profile the same way as type 7.
            case 12:{
            	intent=new Intent();
            	intent.setClass(loader.activity, UserInfoActivity.class);
            	intent.putExtra("userid", loader.activity.unreadNotices.get(i).getTargetId());
            	loader.activity.startActivity(intent);
            	break;
            }
            // Type 17 passes the target id as the shop id.
            case 17:{
            	intent=new Intent();
            	intent.setClass(loader.activity,ShopDetailPagerActivity.class);
            	intent.putExtra("shopid", Long.parseLong(loader.activity.unreadNotices.get(i).getTargetId()));
            	loader.activity.startActivity(intent);
            	break;
            }
        }
    }
}
