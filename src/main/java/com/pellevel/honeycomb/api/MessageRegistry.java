/*
 * Maps request names such as "login" or "shopList" to ClassInstantiator objects for response
 * classes, and turns a name into a BaseResponse object when asked. The private constructor fills
 * the whole table once. getInstance hands out a shared registry that is held only through a weak
 * reference, so the registry and its table can be reclaimed by the garbage collector while no
 * caller keeps a strong reference, and are rebuilt on the next getInstance call. Callers first get
 * the registry with getInstance and then call createResponse with a request name. Many names share
 * one response class: "login", "register" and "getCustomer" all produce CustomerListResponse,
 * while most action-style requests map to EmptyResponse.
 */
package com.pellevel.honeycomb.api;

import app.logging.ClassInstantiator;

import com.pellevel.honeycomb.serializable.response.AdvertisementListResponse;
import com.pellevel.honeycomb.serializable.response.BaseResponse;
import com.pellevel.honeycomb.serializable.response.BlogActionStatusResponse;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.serializable.response.BlogStatisticsResponse;
import com.pellevel.honeycomb.serializable.response.CategoryListResponse;
import com.pellevel.honeycomb.serializable.response.CircleListResponse;
import com.pellevel.honeycomb.serializable.response.CityListResponse;
import com.pellevel.honeycomb.serializable.response.CityListResponse2;
import com.pellevel.honeycomb.serializable.response.CommentListResponse;
import com.pellevel.honeycomb.serializable.response.CouponListResponse;
import com.pellevel.honeycomb.serializable.response.CoverPictureListResponse;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.serializable.response.EmptyResponse;
import com.pellevel.honeycomb.serializable.response.FollowingsResponse;
import com.pellevel.honeycomb.serializable.response.InviteDiscussResponse;
import com.pellevel.honeycomb.serializable.response.InviteListResponse;
import com.pellevel.honeycomb.serializable.response.ItemListResponse;
import com.pellevel.honeycomb.serializable.response.KeywordListResponse;
import com.pellevel.honeycomb.serializable.response.MailListResponse;
import com.pellevel.honeycomb.serializable.response.NoticeListResponse;
import com.pellevel.honeycomb.serializable.response.OrderListResponse;
import com.pellevel.honeycomb.serializable.response.PermitListResponse;
import com.pellevel.honeycomb.serializable.response.PushStatusListResponse;
import com.pellevel.honeycomb.serializable.response.RegionListResponse;
import com.pellevel.honeycomb.serializable.response.ShopEditorListResponse;
import com.pellevel.honeycomb.serializable.response.ShopListResponse;
import com.pellevel.honeycomb.serializable.response.ShopStatisticsListResponse;
import com.pellevel.honeycomb.serializable.response.ShopTypesListResponse;
import com.pellevel.honeycomb.serializable.response.SinaOauthListResponse;
import com.pellevel.honeycomb.serializable.response.SmsSupplierListResponse;
import com.pellevel.honeycomb.serializable.response.StatisticsOfCustomerListResponse;
import com.pellevel.honeycomb.serializable.response.ThemeListResponse;
import com.pellevel.honeycomb.serializable.response.UserTimelineListResponse;
import com.pellevel.honeycomb.serializable.response.ActivityListResponse;
import com.pellevel.honeycomb.serializable.response.AppVersionListResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The Map and WeakReference fields are raw, untyped declarations, so each read needs a cast:
 * createResponse casts to ClassInstantiator and getInstance casts to MessageRegistry. Anything
 * else stored under them would fail with a ClassCastException at that cast, not when it is stored.
 */
public class MessageRegistry {

    /**
     * Keyed by request name and valued by the ClassInstantiator for that request's response class.
     * HashMap.get matches keys exactly, so case matters: "advertisementlist" is registered all in
     * lower case, and a lookup for "advertisementList" would fail. Only the constructor writes to
     * this map, so after getInstance returns, the registry only reads it.
     */
    private Map messageTypes;

    /**
     * Volatile so that a thread reading this field outside the lock in getInstance sees a fully
     * published reference. Because the registry is held only weakly, get() returns null once it
     * has been collected, and getInstance then builds a new one.
     */
    private static volatile WeakReference instance;

    private Map messageCache = new HashMap();

    /**
     * Being private, this constructor is reached only through getInstance. To support a new
     * request, add one put here. If the same name were put twice, HashMap would keep the later
     * entry and silently drop the earlier one.
     */
    private MessageRegistry() {
        messageTypes = new HashMap();
        // "login" and "register" map to the same class, so createResponse returns a
        // CustomerListResponse for both.
        messageTypes.put("login", new ClassInstantiator(CustomerListResponse.class));
        // "welcome" reuses BlogListResponse, the class registered below for the whole blogsList
        // family as well as blogDetail and createBlogForBody.
        messageTypes.put("welcome", new ClassInstantiator(BlogListResponse.class));
        // 注册的返回对象
        messageTypes.put("register", new ClassInstantiator(CustomerListResponse.class));
        // EmptyResponse is registered here for insertPushToken and again for many create, delete,
        // update and reset requests below. In each case createResponse yields the same
        // EmptyResponse type.
        messageTypes.put("insertPushToken", new ClassInstantiator(EmptyResponse.class));
        // 得到分类列表的返回对象
        messageTypes.put("categories", new ClassInstantiator(CategoryListResponse.class));
        // 注销的返回对象
        messageTypes.put("logout", new ClassInstantiator(EmptyResponse.class));
        // 好友列表
        messageTypes.put("userFriendsList", new ClassInstantiator(UserTimelineListResponse.class));
        // 某个博主的粉丝列表
        messageTypes.put("customersListOfBlogUser", new ClassInstantiator(CustomerListResponse.class));
        // 获取关注列表
        messageTypes.put("userBuddiesList", new ClassInstantiator(UserTimelineListResponse.class));
        // 获取私信列表
        messageTypes.put("mailsList", new ClassInstantiator(MailListResponse.class));
        // 创建私信
        messageTypes.put("createMail", new ClassInstantiator(EmptyResponse.class));
        // 获取用户信息
        messageTypes.put("getCustomer", new ClassInstantiator(CustomerListResponse.class));
        //修改博客用户信息
        messageTypes.put("updateBlogUser", new ClassInstantiator(CustomerListResponse.class));
        //   获取用户相关统计信息
        messageTypes.put("statisticsOfCustomer", new ClassInstantiator(StatisticsOfCustomerListResponse.class));
        //   获取联系人中已注册的用户;返回联系人列表
        messageTypes.put("customerListOfContacts", new ClassInstantiator(CustomerListResponse.class));
        //用户可能认识列表
        messageTypes.put("suggestionsList", new ClassInstantiator(CustomerListResponse.class));
        // 返回某个城市的活跃用户
        messageTypes.put("hotCustomersList", new ClassInstantiator(CustomerListResponse.class));
        // 用户检索列表
        messageTypes.put("searchCustomersList", new ClassInstantiator(CustomerListResponse.class));
        //发送用户重置密码请求，发送手机验证码
        messageTypes.put("userResetPassword", new ClassInstantiator(EmptyResponse.class));
        // 用户优惠卷列表
        messageTypes.put("couponListOfCustomer", new ClassInstantiator(CouponListResponse.class));
        //获取重置密码验证码
        messageTypes.put("getResetPasswordCaptcha", new ClassInstantiator(EmptyResponse.class));
        // 获取两用户的共同好友
        messageTypes.put("commonFriends", new ClassInstantiator(CustomerListResponse.class));
        // 某个店铺的帖子列表
        messageTypes.put("blogsListOfShop", new ClassInstantiator(BlogListResponse.class));
        // 例如我关注的人的帖子列表等等
        messageTypes.put("blogsListOfFriends", new ClassInstantiator(BlogListResponse.class));
        // 获取周边博主最新发布的帖子列表
        messageTypes.put("blogsListOfAround", new ClassInstantiator(BlogListResponse.class));
        // 获取博主们最新发布的帖子列表
        messageTypes.put("blogsList", new ClassInstantiator(BlogListResponse.class));
        // 获取公共微博列表
        messageTypes.put("blogsListOfPublic", new ClassInstantiator(BlogListResponse.class));
        //   获取某微博的转发列表，按时间从晚到近排序
        messageTypes.put("blogRelaysList", new ClassInstantiator(BlogListResponse.class));
        //获取某微上转发（及原创）列表，支持分页。
        messageTypes.put("blogRelaysListByOrigin", new ClassInstantiator(BlogListResponse.class));
        //     所有类型帖子返回,获取某微博的详细信息（如转发数，评论数等
        messageTypes.put("blogDetail", new ClassInstantiator(BlogListResponse.class));
        //创建帖子（可用于转发）
        messageTypes.put("createBlog", new ClassInstantiator(EmptyResponse.class));
        //创建帖子（可用于转发）
        messageTypes.put("createBlogForBody", new ClassInstantiator(BlogListResponse.class));
        // 删除某个帖子
        messageTypes.put("blogDelete", new ClassInstantiator(EmptyResponse.class));
        //获得某个人的微博统计数据。
        messageTypes.put("blogStatisticsesList", new ClassInstantiator(BlogStatisticsResponse.class));
        //获取某帖子下的评论。
        messageTypes.put("commentsListByBlog", new ClassInstantiator(CommentListResponse.class));
        //获取某微博的评论，按时间从晚到近排序
        messageTypes.put("commentsList", new ClassInstantiator(CommentListResponse.class));
        //     发表评论
        messageTypes.put("createComment", new ClassInstantiator(EmptyResponse.class));
        //  删除评论
        messageTypes.put("commentsDelete", new ClassInstantiator(EmptyResponse.class));
        //获取收藏列表
        messageTypes.put("blogsListOfFavorite", new ClassInstantiator(BlogListResponse.class));
        //获取最热微博列表
        messageTypes.put("blogsHotList", new ClassInstantiator(BlogListResponse.class));
        //返回执行某个动作的状态
        messageTypes.put("blogActionStatusList", new ClassInstantiator(BlogActionStatusResponse.class));
        // 创建收藏
        messageTypes.put("createFavorite", new ClassInstantiator(EmptyResponse.class));
        // 删除收藏(取消收藏)
        messageTypes.put("deleteFavorite", new ClassInstantiator(EmptyResponse.class));
        //  赞（照片点赞）
        messageTypes.put("createPraise", new ClassInstantiator(EmptyResponse.class));
        //创建新店铺
        messageTypes.put("createShop", new ClassInstantiator(ShopListResponse.class));
        //各种条件下的店铺列表
        messageTypes.put("shopList", new ClassInstantiator(ShopListResponse.class));
        //店铺错误报告
        messageTypes.put("shopErrorReport", new ClassInstantiator(EmptyResponse.class));
        //返回商圈下的品类
        messageTypes.put("shopTypesList", new ClassInstantiator(ShopTypesListResponse.class));
        //返回用户关注商家列表
        messageTypes.put("attendShopList", new ClassInstantiator(ShopListResponse.class));
        //返回城市下的商圈
        messageTypes.put("businessCirclesList", new ClassInstantiator(CircleListResponse.class));
        //得到城市列表
        messageTypes.put("cityList", new ClassInstantiator(RegionListResponse.class));
        //得到省列表
        messageTypes.put("provinceList", new ClassInstantiator(RegionListResponse.class));
        //得到省下的城市列表
        messageTypes.put("districtList", new ClassInstantiator(RegionListResponse.class));
        //返回店铺的编辑列表
        messageTypes.put("shopEditorsList", new ClassInstantiator(ShopEditorListResponse.class));
        //关注店铺最新微博
        messageTypes.put("followingBlogsOfShop", new ClassInstantiator(BlogListResponse.class));
        //获取某个店铺的所有活动列表
        messageTypes.put("activityListOfShop", new ClassInstantiator(ActivityListResponse.class));
        //获取某个店铺的部分商品列表
        messageTypes.put("itemListOfShop", new ClassInstantiator(ItemListResponse.class));
        //获取活动详细内容
        messageTypes.put("activityDetail", new ClassInstantiator(ActivityListResponse.class));
        //创建用户跟店铺的联系
        messageTypes.put("shopFriendshipCreate", new ClassInstantiator(EmptyResponse.class));
        //取消关注某个商家
        messageTypes.put("cancelAttentionShop", new ClassInstantiator(EmptyResponse.class));
        //商铺统计信息获取
        messageTypes.put("shopDetailStatistics", new ClassInstantiator(ShopListResponse.class));
        //获取店铺的详细信息
        messageTypes.put("shopDetail", new ClassInstantiator(ShopListResponse.class));
        //新增认领商户
        messageTypes.put("createShopChaim", new ClassInstantiator(EmptyResponse.class));
        //某个城市的活动列表
        messageTypes.put("themesList", new ClassInstantiator(ThemeListResponse.class));
        //返回城市每个品类对应的活动数
        messageTypes.put("themesCityList", new ClassInstantiator(CityListResponse.class));
        //返回某个城市商圈每个品类对应的活动数
        messageTypes.put("themeCityList", new ClassInstantiator(CityListResponse.class));


        // 获取店铺统计信息
        messageTypes.put("shopStatistics", new ClassInstantiator(ShopStatisticsListResponse.class));
        // 创建优惠卷
        messageTypes.put("createCoupon", new ClassInstantiator(EmptyResponse.class));
        // 领取优惠卷
        messageTypes.put("createOrder", new ClassInstantiator(OrderListResponse.class));
        // 获取关键字
        messageTypes.put("getKeywords", new ClassInstantiator(KeywordListResponse.class));
        // 获取广告列表
        messageTypes.put("advertisementlist", new ClassInstantiator(AdvertisementListResponse.class));
        // 获取推送状态
        messageTypes.put("getPushStatus", new ClassInstantiator(PushStatusListResponse.class));
        // 修改推送开关
        messageTypes.put("updatePushSwitch", new ClassInstantiator(PushStatusListResponse.class));
        //创建意见反馈
        messageTypes.put("createFeedback", new ClassInstantiator(EmptyResponse.class));

        //（创建邀请提问）
        messageTypes.put("createInvite", new ClassInstantiator(EmptyResponse.class));
        //（作为提问方获取邀请列表）
        messageTypes.put("getInvitesOfBlogUser", new ClassInstantiator(InviteListResponse.class));
        //（作为提问方获取已存储邀请列表）
        messageTypes.put("getInviteCustomers", new ClassInstantiator(CustomerListResponse.class));
        //（作回答方获取邀请列表）
        messageTypes.put("getInviteOfBlogUser", new ClassInstantiator(InviteListResponse.class));
        //（回答方回答邀请）
        messageTypes.put("processInvite", new ClassInstantiator(EmptyResponse.class));
        //（提问者编辑邀请）
        messageTypes.put("updateInvite", new ClassInstantiator(EmptyResponse.class));
        //（创建讨论内容）
        messageTypes.put("createInviteDiscuss", new ClassInstantiator(EmptyResponse.class));
        //（获取讨论内容）
        messageTypes.put("getInviteDiscuss", new ClassInstantiator(InviteDiscussResponse.class));
        //（删除提问的评论）
        messageTypes.put("inviteDiscussDelete", new ClassInstantiator(EmptyResponse.class));
        // 回答消息提醒
        messageTypes.put("resetPushSwitchOfInviteComment", new ClassInstantiator(EmptyResponse.class));

        // 添加好友。
        messageTypes.put("addFriendship", new ClassInstantiator(EmptyResponse.class));
        // 删除好友。
        messageTypes.put("removeFriendship", new ClassInstantiator(EmptyResponse.class));

        //获取推送列表
        messageTypes.put("noticesList", new ClassInstantiator(NoticeListResponse.class));
        // 重置推送状态为已看过。
        messageTypes.put("resetNotice", new ClassInstantiator(EmptyResponse.class));

        //修改博客用户签名
        messageTypes.put("updateBlogUserStyle", new ClassInstantiator(CustomerListResponse.class));

        // 得到封面列表
        messageTypes.put("coverPictureList", new ClassInstantiator(CoverPictureListResponse.class));

        // 发送用户注册ReQ，并获取注册用的验证码成功页面
        messageTypes.put("getRegisterCaptcha", new ClassInstantiator(EmptyResponse.class));

        // 绑定msn
        messageTypes.put("msnOAuth", new ClassInstantiator(EmptyResponse.class));

        // 检查APP版本
        messageTypes.put("checkAppVersion", new ClassInstantiator(AppVersionListResponse.class));
        // 创建事件
        messageTypes.put("eventCreate", new ClassInstantiator(EmptyResponse.class));
        // 短信供应商
        messageTypes.put("smsSupplier", new ClassInstantiator(SmsSupplierListResponse.class));
        // 跳转到sina的授权页面
        messageTypes.put("sinaOAuth" , new ClassInstantiator(SinaOauthListResponse.class));

        //sina回调
        messageTypes.put("sinaOAuthCallBack", new ClassInstantiator(PermitListResponse.class));

        // These Sina binding entries have no notes of their own. isBinding, cancelSinaBinding,
        // sendSinaContent and inviteSinaFriend all map to EmptyResponse.
        messageTypes.put("isBinding",new ClassInstantiator(EmptyResponse.class));
        messageTypes.put("cancelSinaBinding",new ClassInstantiator(EmptyResponse.class));
        messageTypes.put("sendSinaContent",new ClassInstantiator(EmptyResponse.class));
        // getSinaFollowings is the only entry in this group with a dedicated list type,
        // FollowingsResponse.
        messageTypes.put("getSinaFollowings",new ClassInstantiator(FollowingsResponse.class));
        messageTypes.put("inviteSinaFriend",new ClassInstantiator(EmptyResponse.class));
        // cityByLatLng uses CityListResponse2, which is a separate class from the CityListResponse
        // registered for themesCityList and themeCityList.
        messageTypes.put("cityByLatLng", new ClassInstantiator(CityListResponse2.class));

    }

    /**
     * Double-checked lazy creation on top of a weak reference. First the field is copied into the
     * local ref. Then get() turns it into a strong local reference, so the registry cannot be
     * collected between the null check and the return. The check is repeated inside the
     * synchronized block: if two threads both saw null, the second to enter finds the registry the
     * first one built and returns it instead of building another.
     */
    public static MessageRegistry getInstance() {
        WeakReference ref = instance;
        // Two cases lead to a rebuild: ref is null because no registry was ever made, or ref.get()
        // is null because the registry was made and then collected.
        MessageRegistry registry = ref == null ? null : (MessageRegistry) ref.get();
        if (registry == null) {
            synchronized (MessageRegistry.class) {
                ref = instance;
                registry = ref == null ? null : (MessageRegistry) ref.get();
                if (registry == null) {
                    registry = new MessageRegistry();
                    // The reference is published only after the constructor has filled
                    // messageTypes. Because instance is volatile, another thread that reads this
                    // new reference also sees the filled table.
                    instance = new WeakReference<MessageRegistry>(registry);
                }
            }
        }
        // Returned as a strong reference, so the registry stays alive at least as long as the
        // caller holds it.
        return registry;
    }

    /**
     * Looks up the name in messageTypes, asks that entry's ClassInstantiator for an object, and
     * returns the object only if it is a BaseResponse. Every failure becomes an unchecked
     * RuntimeException whose message names the problem, so callers need no checked-exception
     * handling. The name passes straight to HashMap.get, so a null name is handled like any
     * unknown name.
     */
    public BaseResponse createResponse(String name) {
        ClassInstantiator instantiator = (ClassInstantiator) messageTypes.get(name);
        if (instantiator != null) {
            try {
                Object response = instantiator.newInstance();
                // This check is needed because the map is untyped. A class outside the
                // BaseResponse hierarchy could be registered without any complaint at
                // registration, and it is caught only here.
                if (response instanceof BaseResponse) {
                    return (BaseResponse) response;
                } else {
                    throw new RuntimeException(
                            "Invalid message type, all of response message must derived from '"
                                    + BaseResponse.class.getName() + "'");
                }
            } catch (InstantiationException e) {
                // Raised when newInstance reports an InstantiationException for the registered
                // class, for example when that class is abstract or an interface.
                throw new RuntimeException("Can not instantiate an abstract message of name: '"
                        + name + "'");
            } catch (IllegalAccessException e) {
                // Raised when newInstance reports an IllegalAccessException, meaning the
                // constructor it uses is not accessible to it.
                throw new RuntimeException("Constructor is inaccessible of message of name: '"
                        + name + "'");
            }
        } else {
            // Reached for any name missing from the table. A null name also ends here, because no
            // null key is ever put and HashMap.get therefore returns null.
            throw new RuntimeException("The specified message name '" + name + "' could not found.");
        }
    }
}
