/*
 * Feeds an ExpandableListView of phone contacts, one group per MobileUser whose children are
 * MobileUserPlus entries; entries linked to a Customer show avatar, name and phone, while bare
 * numbers show only the phone. When showHeader is on, title rows are inserted among the group
 * positions, so getGroupCount, getGroupView, getChildrenCount and getChildView each translate a
 * list position into a mobileUsers index before reading data. Follow buttons are either configured
 * by an external BlogActionListener or handled by InviteClickListener, and followCustomer queues
 * the request on the shared TaskQueue.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.MobileUser;
import com.pellevel.honeycomb.serializable.bean.MobileUserPlus;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends BaseExpandableListAdapter {
  /**
   * 已经经过排序的联系人信息
   */
  private List mobileUsers;

  Context context;
  private LayoutInflater inflater;
  /**
   * 已经注册会员的数量，已注册的联系人排在列表前面
   */
  private int registeredCount = 0;
  /**
   * True only when headers are enabled and at least one registered contact exists; then two title
   * rows appear, otherwise at most one.
   */
  private boolean hasRegisteredHeader = false;
  /**
   * Phones in this list get their follow button hidden in getChildView when no action listener is
   * set.
   */
  List unregisteredPhones = new ArrayList();
  private boolean showHeader = false;

  ImageLoader imageLoader;
  ImageCache fallbackLoader;

  int pendingPosition;

  /**
   * When non-null, this listener configures every child row's follow button and the built-in name
   * and avatar click handling is switched off.
   */
  BlogActionListener actionListener;

  /**
   * context must be an Activity because it is cast for runOnUiThread below; a null list becomes an
   * empty one, which yields zero groups.
   */
  public CustomerListAdapter(Context context, List userList, Boolean showHeader) {
    if (userList == null) {
      userList = new ArrayList();
    }
    this.mobileUsers = userList;
    this.context = context;
    this.inflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    this.showHeader = showHeader;
    ((Activity)this.context).runOnUiThread(new ImageInitRunnable(this));
  
    /**
     * 注册过会员的长度
     */
    for (int i = 0; i < mobileUsers.size(); i++) {
      // Counts only the leading run of users that have a customer, relying on the registered-first
      // sort; the first unregistered user ends the loop by pushing i to size. Example: flags true,
      // true, false, true give registeredCount 2.
      if (((MobileUser) userList.get(i)).isHaveCustomer()) {
        registeredCount++;
      }
      else {
        i = mobileUsers.size();
      }
    }
    // A header layout with no registered users falls back to the single unregistered title at
    // position 0.
    hasRegisteredHeader = this.showHeader && registeredCount > 0;
  }

  /**
   * Title rows are inflated fresh on every call and never recycled; getGroupView tells them apart
   * from group rows by view id.
   */
  private View createHeaderView(final String title) {
    View convertView;
    convertView = inflater.inflate(R.layout.item_contact_group_name_header, null);
    ((TextView) convertView.findViewById(R.id.groupNameText)).setText(title);
    return convertView;
  }

  public void setActionListener(BlogActionListener actionListener) {
    this.actionListener = actionListener;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // Expects a real mobileUsers index, not a list position; getChildView maps the position before
    // calling this.
    return ((MobileUser) (mobileUsers.get(groupPosition))).getCustomers().get(
        childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

    // 去掉标题行所占的分组位置
    if (hasRegisteredHeader) {
      // Undo the title offsets: with registeredCount 3, positions 0 and 4 are titles, positions 1
      // to 3 map to users 0 to 2, and position 5 maps to user 3.
      if (groupPosition < registeredCount + 1) {
        groupPosition--;
      }
      else {
        groupPosition = groupPosition - 2;
      }
    } else if (showHeader) {
      groupPosition--;
    }

    // All child rows share one layout, so each branch below resets the visibility and click
    // handlers a recycled row may carry over.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_contact_user, null);
    }      

    final MobileUserPlus mobileUser = (MobileUserPlus) getChild(groupPosition,
        childPosition);
    
    // A Customer means the phone belongs to a registered member, so avatar, name and phone are
    // shown.
    if (mobileUser.getCustomer() != null) {

      final Customer customer = mobileUser.getCustomer();
      convertView.findViewById(R.id.pictureView).setVisibility(View.VISIBLE);

      convertView.findViewById(R.id.pictureLayout).setVisibility(View.VISIBLE);

      if (customer == null || TextUtils.isEmpty(customer.getPictureUrl())) {
        ((ImageView) convertView.findViewById(R.id.pictureView))
            .setImageResource(R.drawable.default_profile_icon);

      } else {
        /**
         * 取商家的头像
         */
        
        ImageView iv = (ImageView) convertView
            .findViewById(R.id.pictureView);
        // The avatar address is a fixed image-proxy prefix followed by the customer's picture
        // path, loaded through imageLoader into iv.
        imageLoader.loadImage("http://img.photo-proxy.example/150/www.media-host.example:8099/files" + customer.getPictureUrl(), iv);
      }
      ((TextView) convertView.findViewById(R.id.phoneView)).setText(mobileUser.getPhone());
      ((TextView) convertView.findViewById(R.id.nameView)).setText(customer.getName());

      ((TextView) convertView.findViewById(R.id.phoneView)).setVisibility(View.VISIBLE);

      // With an action listener the follow button is left to it, and the name and avatar stop
      // responding to clicks.
      if (actionListener != null) {
        actionListener.onUserPlusAction(mobileUser,
            ((Button) convertView.findViewById(R.id.followButton)));
        convertView.findViewById(R.id.nameView).setOnClickListener(null);
        convertView.findViewById(R.id.pictureView).setOnClickListener(null);
      } else {
        // The customer id travels on the view tag so the single shared clickListener can tell rows
        // apart.
        convertView.findViewById(R.id.nameView).setTag(customer.getCustomerId());
        convertView.findViewById(R.id.nameView).setOnClickListener(
            clickListener);
        convertView.findViewById(R.id.pictureView).setTag(
            customer.getCustomerId());
        convertView.findViewById(R.id.pictureView).setOnClickListener(
            clickListener);

        // The follow button is hidden for attention_status 1 or 3 and shown with the follow label
        // for any other value.
        if (customer.getArgs().getInt("attention_status") == 1
            || customer.getArgs().getInt("attention_status") == 3) {

          convertView.findViewById(R.id.followButton).setVisibility(View.GONE);
        } else {
          convertView.findViewById(R.id.followButton).setVisibility(
              View.VISIBLE);
          ((Button) convertView.findViewById(R.id.followButton)).setText("关注");
        }
      }
    } else {
      // Phone-only contact: there is no profile to open, so clicks are cleared and the name slot
      // shows the phone number instead.
      convertView.findViewById(R.id.nameView).setOnClickListener(null);
      convertView.findViewById(R.id.pictureView).setOnClickListener(null);
      if (actionListener != null) {
        actionListener.onUserPlusAction(mobileUser,
            ((Button) convertView.findViewById(R.id.followButton)));
      } else {
        // Phones already in unregisteredPhones lose the follow button; the others get it back
        // explicitly because the row may be recycled.
        if (unregisteredPhones.indexOf(mobileUser.getPhone()) != -1) {
          convertView.findViewById(R.id.followButton).setVisibility(View.GONE);
        }
        else {
          convertView.findViewById(R.id.followButton).setVisibility(View.VISIBLE);
          ((Button)convertView.findViewById(R.id.followButton)).setText("关注");
        }
      }
      convertView.findViewById(R.id.pictureView).setVisibility(View.GONE);
      convertView.findViewById(R.id.pictureLayout).setVisibility(View.GONE);
      ((TextView) convertView.findViewById(R.id.nameView))
          .setText(mobileUser.getPhone());

      ((TextView) convertView.findViewById(R.id.phoneView)).setVisibility(View.GONE);
    }

    // A new InviteClickListener is bound on every call with the mapped data index, the entry and
    // this row view.
    convertView.findViewById(R.id.followButton).setOnClickListener(
        new InviteClickListener(this, groupPosition, mobileUser, convertView));
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    int count = 0;
    // Title rows report zero children, so they cannot expand and no child view is requested for
    // them.
    if (hasRegisteredHeader) {
      // Same mapping as getChildView: positions 0 and registeredCount + 1 are titles and keep
      // count 0.
      if (groupPosition == 0 || groupPosition == registeredCount + 1) {
      } else {
        if (groupPosition < registeredCount + 1) {
          groupPosition--;
        } else {
          groupPosition = groupPosition - 2;
        }
        count =  ((MobileUser) (mobileUsers.get(groupPosition))).getCustomers()
            .size();
      }
    }
    else if (showHeader) {
      if (groupPosition == 0) {
        return 0;
      }
      groupPosition--;
      count =  ((MobileUser) (mobileUsers.get(groupPosition))).getCustomers()
          .size();
    }
    else {
      count =  ((MobileUser) (mobileUsers.get(groupPosition))).getCustomers()
          .size();
    }
    return count;
  }

  @Override
  public Object getGroup(int groupPosition) {
    // Raw index into mobileUsers; callers in this class subtract the title offsets first.
    return mobileUsers.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    // An empty list shows nothing, not even title rows. With 5 users and the registered header the
    // count is 7; with only the unregistered title it is 6.
    if (mobileUsers == null || mobileUsers.size() == 0) {
      return 0;
    } else {
      if (!showHeader) {
        return mobileUsers.size();
      }
      else if (hasRegisteredHeader) {
        return mobileUsers.size() + 2;
      }
      else {
        return mobileUsers.size() + 1;
      }
    }
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, final boolean isExpanded,
      View convertView, ViewGroup parent) {
    MobileUser group;
    // Title positions return a freshly built header view before any recycling logic runs.
    if (hasRegisteredHeader) {
      if (groupPosition == 0) {
        return createHeaderView("已注册联系人");
      }
      else if (groupPosition == registeredCount + 1) {
        return createHeaderView("未注册联系人");
      }
    } else if (groupPosition == 0 && showHeader) {
      return createHeaderView("未注册联系人");
    }
    // Only a view whose id is flagLayout is reused; a null view, one with no id (View.NO_ID is -1)
    // or any other view, such as a recycled title, is replaced by a new group row.
    if (convertView == null) {
      System.out.println("不复用");
      convertView = inflater.inflate(R.layout.item_friend_name_flag, null);
    }
    else if (convertView.getId() == -1) {
      System.out.println("不复用");
      convertView = inflater.inflate(R.layout.item_friend_name_flag, null);
    }
    else if (convertView.getId() == R.id.flagLayout) {
      System.out.println("复用");
    }
    else {
      System.out.println("不复用");
      convertView = inflater.inflate(R.layout.item_friend_name_flag, null);
    }
    // The arrow drawable follows the expanded state on every bind.
    if (isExpanded) {
      ((ImageView) convertView.findViewById(R.id.opened))
          .setBackgroundResource(R.drawable.ic_contentopened);
    } else {
      ((ImageView) convertView.findViewById(R.id.opened))
          .setBackgroundResource(R.drawable.ic_contentclosed);
    }

    if (hasRegisteredHeader) {
      // Registered group: shows the name plus up to three avatar slots, one for each of the first
      // three children that has a Customer.
      if (groupPosition < registeredCount + 1) {
        groupPosition--;
        group = (MobileUser) getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.text)).setText(group.getName());
        // Each slot is a ViewGroup whose first child is the ImageView; a slot is hidden when the
        // group has too few children or that child has no Customer, which also clears slots left
        // over on recycled rows.
        if (group.getCustomers().size() >= 1 && ((MobileUserPlus) group.getCustomers().get(0)).getCustomer() != null) {
          MobileUserPlus mobileUserPlus = (MobileUserPlus) group.getCustomers().get(0);
          convertView.findViewById(R.id.first).setVisibility(View.VISIBLE);

          if (mobileUserPlus.getCustomer() == null || TextUtils.isEmpty(mobileUserPlus.getCustomer().getPictureUrl())) {
            ((ImageView)((ViewGroup)(convertView.findViewById(R.id.first))).getChildAt(0)).setImageResource(R.drawable.default_profile_icon);
          }
          else {
            imageLoader.loadImage("http://img.photo-proxy.example/150/www.media-host.example:8099/files" + mobileUserPlus.getCustomer().getPictureUrl(), (ImageView)((ViewGroup)(convertView.findViewById(R.id.first))).getChildAt(0));
          }
        }
        else {
          convertView.findViewById(R.id.first).setVisibility(View.GONE);
        }
        if (group.getCustomers().size() >= 2 && ((MobileUserPlus) group.getCustomers().get(1)).getCustomer() != null) {
          MobileUserPlus mobileUserPlus = (MobileUserPlus) group.getCustomers().get(1);
          convertView.findViewById(R.id.second).setVisibility(View.VISIBLE);

          if (mobileUserPlus.getCustomer() == null || TextUtils.isEmpty(mobileUserPlus.getCustomer().getPictureUrl())) {
            ((ImageView)((ViewGroup)(convertView.findViewById(R.id.second))).getChildAt(0)).setImageResource(R.drawable.default_profile_icon);
          }
          else {
            imageLoader.loadImage("http://img.photo-proxy.example/150/www.media-host.example:8099/files" + mobileUserPlus.getCustomer().getPictureUrl(), (ImageView)((ViewGroup)(convertView.findViewById(R.id.second))).getChildAt(0));
          }
        }
        else {
          convertView.findViewById(R.id.second).setVisibility(View.GONE);
        }
        if (group.getCustomers().size() >= 3 && ((MobileUserPlus) group.getCustomers().get(2)).getCustomer() != null) {
          MobileUserPlus mobileUserPlus = (MobileUserPlus) group.getCustomers().get(2);
          convertView.findViewById(R.id.third).setVisibility(View.VISIBLE);

          if (mobileUserPlus.getCustomer() == null || TextUtils.isEmpty(mobileUserPlus.getCustomer().getPictureUrl())) {
            ((ImageView)((ViewGroup)(convertView.findViewById(R.id.third))).getChildAt(0)).setImageResource(R.drawable.default_profile_icon);
          }
          else {
            imageLoader.loadImage("http://img.photo-proxy.example/150/www.media-host.example:8099/files" + mobileUserPlus.getCustomer().getPictureUrl(), (ImageView)((ViewGroup)(convertView.findViewById(R.id.third))).getChildAt(0));
          }
        }
        else {
          convertView.findViewById(R.id.third).setVisibility(View.GONE);
        }
      }
      else {
        // Groups after the second title sit two positions past their index, and they show no
        // avatar slots.
        group = (MobileUser) getGroup(groupPosition - 2);
        ((TextView) convertView.findViewById(R.id.text)).setText(group.getName());
        convertView.findViewById(R.id.first).setVisibility(View.GONE);
        convertView.findViewById(R.id.second).setVisibility(View.GONE);
        convertView.findViewById(R.id.third).setVisibility(View.GONE);
      }
    }
    else if (showHeader) {
      // Only the unregistered title exists here, so one position is skipped.
      group = (MobileUser) getGroup(groupPosition - 1);
      ((TextView) convertView.findViewById(R.id.text)).setText(group.getName());
      convertView.findViewById(R.id.first).setVisibility(View.GONE);
      convertView.findViewById(R.id.second).setVisibility(View.GONE);
      convertView.findViewById(R.id.third).setVisibility(View.GONE);
    }
    else {
      group = (MobileUser) getGroup(groupPosition);
      ((TextView) convertView.findViewById(R.id.text)).setText(group.getName());
      convertView.findViewById(R.id.first).setVisibility(View.GONE);
      convertView.findViewById(R.id.second).setVisibility(View.GONE);
      convertView.findViewById(R.id.third).setVisibility(View.GONE);
    }
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are plain positions, which shift whenever the list or the title layout changes.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  /**
   * One listener is shared by all child rows; field initializers run before the constructor body,
   * so it is set before any view is built.
   */
  private View.OnClickListener clickListener = new CustomerClickListener(this);

  final void followCustomer(String phoneNumber, String toUserId, MobileUser user, View target, Customer customer) {
    // Queues the follow request on the shared TaskQueue as an InviteResultCallback carrying the
    // target id, phone, customer and button.
    TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new InviteResultCallback(this, toUserId, phoneNumber, customer, target), null);
  }
}
