/*
 * Shows the user's party invites in a pull-to-refresh list that is fed by a paged loader, with an
 * inline empty-state view that carries a publish button. addContentLayout builds the empty view,
 * the thumbnail cache and the loader, then creates the PagedDataLoader through loadInvites and
 * starts the first page. onCreate then attaches the pull and footer listeners, so it relies on
 * addContentLayout having already assigned listView. Row binding is split across two callbacks.
 * bindValue returns the row text and sets colours and icons, while setViewValue sets the
 * background, thumbnail, time and place and returns true when it has filled the view itself.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Invite;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists invites in a pull-to-refresh list. bindValue supplies row text and setViewValue binds
 * images, dates and places. Invites for which isOutDate is true are drawn in grey throughout.
 */
public class InviteListActivity extends BaseActionBarActivity {
    PullToRefreshListView listView;
    View emptyView;
    PagedDataLoader inviteAdapter;
    List invites;
    List pendingInvites;
    BindingAdapter inviteRepository;
    Intent publishIntent = null;
    boolean firstLoad = true;
    long lastRefreshTime;
    /**
     * Static, so it is shared by every instance of this activity; onCreate clears it, and
     * onActivityResult reads it only for request code 3.
     */
    public static boolean needsRefresh = false;
    /**
     * Pixel size taken from a dimension resource. It sizes the thumbnail loader but not the width
     * requested in the image URL.
     */
    private int thumbnailSize;
    private ImageLoader imageLoader;
    private ImageCache imageCache;
    @Override
    protected void addContentLayout(int resId)
    {
        super.addContentLayout(resId);
        listView = (PullToRefreshListView)findViewById(R.id.listView);
        // Inflated with a null parent, so the layout's own root parameters are dropped; the
        // explicit FILL_PARENT parameters below restore a full-size view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_1, null);
        emptyView.setBackgroundDrawable(null);
        // Starts GONE so it does not cover the list while the first page is loading.
        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        TextView tv =(TextView)emptyView.findViewById(R.id.textView);
        tv.setText("没有找到聚会，立即发起一个吧");
        ImageView iv = (ImageView) emptyView.findViewById(R.id.imageView);
        iv.setImageResource(R.drawable.ic_party_grey);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        Button btn = (Button)emptyView.findViewById(R.id.button);
        btn.setVisibility(View.VISIBLE);
        btn.setText("发聚会");
        btn.setOnClickListener(new InviteListPublishClickListener(this));

        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.AvatarSize10);

        DiskCache cache = new DiskCache(this, "blogthumbs");
        // Gives the memory layer of the cache a share of 0.25.
        cache.setMemCacheSizePercent(this, 0.25f);
        imageCache = new ImageCache(cache);

        imageLoader = new ThumbnailLoader(this, thumbnailSize);
        imageLoader.setLoadingImage(R.drawable.ic_party_grey_s);
        imageLoader.setImageCache(imageCache);

        // Must run before loadFirst below, because it is what assigns inviteAdapter.
        loadInvites();

        // Puts the list into its refreshing state so the first load shows the pull header.
        listView.prepareForRefresh();
        inviteAdapter.loadFirst();
    }
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data)
    {
        // Request code 10 always shows the refresh header and reloads from the first page.
        if (requestCode == 10)
        {
            listView.prepareForRefresh();
            inviteAdapter.loadFirst();
        }
        else if (requestCode == 3 && needsRefresh)
            inviteAdapter.loadFirst();
        super.onActivityResult(requestCode, responseCode, data);
    }
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.actionbar_right_firstlayout:
            case R.id.rightbutton:
            {
                // Both the action-bar area and the right button open the publish screen; request
                // code 3 links the result back to onActivityResult.
                publishIntent = new Intent(InviteListActivity.this, InvitePublishActivity.class);
                startActivityForResult(publishIntent, 3);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Clears a flag left set by an earlier instance, so a new list does not reload on its
        // first publish result for that reason alone.
        needsRefresh = false;
        setActionBarTitles("聚会", null);
        setRightButtonImage(R.drawable.ic_publish, 1);
        hideActionBarContent();
        setSecondaryButtonListener(this, 1);
        listView.setOnRefreshListener(new InviteListLoadMoreListener(this));
        listView.setOnRefreshListenerFoot(new InviteListRetryListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    private void loadInvites()
    {
        // New loader over an empty list, keyed by the "inviteId" field. The mode and source must
        // be set before loadFirst runs.
        inviteAdapter = new PagedDataLoader(new ArrayList(), "inviteId", this);
        inviteAdapter.setMode(1);
        inviteAdapter.setSource(new InviteListDataLoader(this));
    }

    // 返回要显示的文字,并按聚会是否已结束设置颜色
    @Override
    public Object bindValue(View view, Object data)
    {
        // Stays null for the ids that only get styled here (dueTime, sellerAddress, numberInvited,
        // numberCommented) and for unknown ids.
        String value=null;
        switch (view.getId())
        {
            case R.id.inviteContent:
            {
                //发起人
                TextView shopname = (TextView)view;
                if (((Invite)data).isOutDate())
                {
                    shopname.setTextColor(getResources().getColor(R.color.DearGrey));
                }
                else
                {
                    shopname.setTextColor(getResources().getColor(R.color.DarkGrey));
                }
                if (((Invite)data).getCustomerId().compareTo(((UserDataManager.getInstance()).getUserId())) == 0)
                    value = "我发出的邀请:";
                else
                    value = ((Invite)data).getNickname() + "邀请您:";
                break;
            }
            case R.id.dueTime:
            case R.id.sellerAddress:
            {
                if (((Invite)data).isOutDate())
                {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.DearGrey));
                }
                else
                {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.DarkGrey));
                }
                break;
            }
            case R.id.status:
            {
                ((TextView) view).setTextColor(getResources().getColor(R.color.DeepGrey));

                // Outdated takes priority over every other state. For example, an invite that is
                // both canceled and past its time shows the expired text, not the canceled text.
                if (((Invite)data).isOutDate()){
                	((TextView) view).setTextColor(getResources().getColor(R.color.DearGrey));
                    value = "已过期";
                    break;
                }
                // Canceled 0 maps response status 0, 1 and 2 to pending, accepted and refused. Any
                // other status gives an empty string, as does any canceled value other than 0 or
                // 1.
                if (((Invite) data).getCanceled() == 0)
                {
                    switch (((Invite)data).getResponseStatus())
                    {
                        case 0:
                            value = "尚未处理";
                            break;
                        case 1:
                            value = "我已同意";
                            break;
                        case 2:
                            value = "我已拒绝";
                            break;
                        default:
                            value = new String();
                            break;
                    }
                }
                else if (((Invite)data).getCanceled() == 1)
                {
                    value = "已取消";
                }
                else
                {
                    value = new String();
                }
                break;
            }
            case R.id.numberInvited:
            {
                //邀请人数
                if (((Invite)data).isOutDate())
                {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.DearGrey));
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to the drawable's minimum size first.
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_person_unselected);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) view).setCompoundDrawables(drawable , null, null ,null);
                }
                else
                {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_person);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) view).setCompoundDrawables(drawable , null, null ,null);
                    ((TextView) view).setTextColor(getResources().getColor(R.color.DeepGrey));
                }
                break;
            }
            case R.id.numberCommented:
            {
                //评论数量
                if (((Invite)data).isOutDate())
                {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.DearGrey));
                    // Same pattern as the invitee count: an unselected icon and grey text for
                    // outdated invites, the normal icon otherwise.
                    Drawable drawable = getResources().getDrawable(R.drawable.s_ic_comment_unselected);
                    drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) view).setCompoundDrawables(drawable , null, null ,null);
                }
                else
                {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_comment);
                    drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) view).setCompoundDrawables(drawable , null, null ,null);
                    ((TextView) view).setTextColor(getResources().getColor(R.color.DeepGrey));
                }
                break;
            }
            default:
                break;
        }
        // A null return leaves the text to setViewValue or to the adapter.
        return value;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation)
    {
        switch (view.getId())
        {
            // Whole-row background, switched by isOutDate.
            case R.id.ili_rl_all:
            {
                //已结束的聚会使用灰色背景
                if (((Invite)data).isOutDate())
                    view.setBackgroundResource(R.drawable.quan_to_party_bg);
                else
                    view.setBackgroundResource(R.drawable.quan_cell_bg);
                return true;
            }
            case R.id.face:
            {
                //设置头像,已结束的聚会,头像变灰
                String imageurl = ((Invite) data).getPictureUrl();
                // For outdated invites, an empty picture URL gets a grayscale copy of the
                // placeholder, and a real URL is loaded through InviteListBitmapProcessor.
                if (((Invite) data).isOutDate())
                {
                    if (TextUtils.isEmpty(imageurl))
                        ((ImageView)view).setImageDrawable(BitmapUtils.loadGrayscaleDrawable(MyApplication.getInstance(), R.drawable.ic_party_grey_s));
                    else
                    {
                        // The picture path is appended to a fixed proxy prefix, with a fixed width
                        // of 151 pixels rather than thumbnailSize.
                        String url = "http://img.imageproxy.example/show?src=http://files.appserver.example:8099/files" + imageurl +"&w="+151;
                        imageLoader.loadImage(url, (ImageView)view, new InviteListBitmapProcessor(this));
                    }
                }
                else
                {
                    if (TextUtils.isEmpty(imageurl))
                        ((ImageView)view).setImageResource(R.drawable.ic_party_grey_s);
                    else
                    {
                        String url = "http://img.imageproxy.example/show?src=http://files.appserver.example:8099/files" + imageurl +"&w="+ 151;
                        imageLoader.loadImage(url,(ImageView) view);
                    }
                }
                return true;
            }
            case R.id.dueTime:
            {
                //设置到期时间
                String iviteTime = DateUtils.formatDateTime((Date)data);
                // A null result or the minimum date "0001-01-01 00:00" means no time has been set,
                // so the text for "to be decided" is shown instead.
                if (iviteTime == null || iviteTime.equals("0001-01-01 00:00"))
                    iviteTime = "待定";
                String text = "时间:"+iviteTime;
                ((TextView) view).setText(text);
                return true;
            }
            case R.id.sellerAddress:
            {
                //地点
                String text = "地点:"+data;
                ((TextView) view).setText(text);
                return true;
            }
            default:
                // False lets the adapter apply its default binding to any other view.
                return false;
        }
    }
}
