/*
 * Declares the server's HTTP endpoints as a Retrofit service interface. Retrofit turns each
 * annotated method into a request on a path relative to the base URL of the Retrofit instance that
 * creates it, and parses the reply into the declared entity type. Most calls are GETs whose whole
 * parameter set comes from one string map added as query parameters. A few send form bodies
 * through FieldMap, upload files as multipart parts, or bind each query key to its own argument.
 * The interface holds no state, so callers pass user and machine identifiers with every request,
 * and a returned Call sends nothing until it is executed or enqueued.
 */
package com.milalin.android.steelpad.api;

import com.google.gson.JsonObject;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BottomIcoEntity;
import com.milalin.android.steelpad.bean.BreedBelowEntity;
import com.milalin.android.steelpad.bean.BreedByBusIdEntity;
import com.milalin.android.steelpad.bean.BreedKnowledgeEntity;
import com.milalin.android.steelpad.bean.BreedLogsEntity;
import com.milalin.android.steelpad.bean.BreedSubedEntity;
import com.milalin.android.steelpad.bean.BreedUnsubEntity;
import com.milalin.android.steelpad.bean.CashCouponEntity;
import com.milalin.android.steelpad.bean.CashScordCouponPublicEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.CreateReplyEntity;
import com.milalin.android.steelpad.bean.DefaultEntity;
import com.milalin.android.steelpad.bean.DuibaEntity;
import com.milalin.android.steelpad.bean.FavoritesCollectEntity;
import com.milalin.android.steelpad.bean.FavoritesEntity;
import com.milalin.android.steelpad.bean.FavoritesYellowEntity;
import com.milalin.android.steelpad.bean.FeedOptionEntity;
import com.milalin.android.steelpad.bean.FgMarketEntity;
import com.milalin.android.steelpad.bean.FinanceApplyInvoiceEntity;
import com.milalin.android.steelpad.bean.FinanceTypeEntity;
import com.milalin.android.steelpad.bean.ForumNoticeEntity;
import com.milalin.android.steelpad.bean.ForumSignEntity;
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.bean.GetAdvArrayArticleEntity;
import com.milalin.android.steelpad.bean.GetAdvArrayEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetAllBreedsEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetArticleByIdEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;
import com.milalin.android.steelpad.bean.GetBreedAttrEntity;
import com.milalin.android.steelpad.bean.GetBreedAttrOptionsEntity;
import com.milalin.android.steelpad.bean.GetBreedIndexEntity;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.bean.GetCitysByBreedEntity;
import com.milalin.android.steelpad.bean.GetDealersEntity;
import com.milalin.android.steelpad.bean.GetExchangeDetailsEntity;
import com.milalin.android.steelpad.bean.GetExchangeEntity;
import com.milalin.android.steelpad.bean.GetFuturesNcpEntity;
import com.milalin.android.steelpad.bean.GetGqPublishBreedLogsEntity;
import com.milalin.android.steelpad.bean.GetIndexEntity;
import com.milalin.android.steelpad.bean.GetLotteryHistoryEntity;
import com.milalin.android.steelpad.bean.GetMarketChartEntity;
import com.milalin.android.steelpad.bean.GetMyGqListEntity;
import com.milalin.android.steelpad.bean.GetPointsMallEntity;
import com.milalin.android.steelpad.bean.GetPriceListEntity;
import com.milalin.android.steelpad.bean.GetProvinceAndCityEntity;
import com.milalin.android.steelpad.bean.GetProvincesEntity;
import com.milalin.android.steelpad.bean.GetRecommendSmsEntity;
import com.milalin.android.steelpad.bean.GetSearchSmsEntity;
import com.milalin.android.steelpad.bean.GetSmsContentEntity;
import com.milalin.android.steelpad.bean.GetSubscriptionSmsEntity;
import com.milalin.android.steelpad.bean.GetVersionBottomIcoAdvEntity;
import com.milalin.android.steelpad.bean.GetVolumeXpicIndexNoticeEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.bean.GqDetailEntity;
import com.milalin.android.steelpad.bean.GqMainPageEntity;
import com.milalin.android.steelpad.bean.HotArticleUpdateEntity;
import com.milalin.android.steelpad.bean.HotEntity;
import com.milalin.android.steelpad.bean.IndexEntity;
import com.milalin.android.steelpad.bean.IndexNoticeEntity;
import com.milalin.android.steelpad.bean.LinkmanEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.bean.LotteryEntity;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.bean.MyInfoEnity;
import com.milalin.android.steelpad.bean.PopUpEntity;
import com.milalin.android.steelpad.bean.PriceIndexEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageByTidEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageToMeEntity;
import com.milalin.android.steelpad.bean.QueryBbsThreadPageEntity;
import com.milalin.android.steelpad.bean.QueryEntity;
import com.milalin.android.steelpad.bean.QueryFavoriteForumPageEntity;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.bean.QueryHotBbsThreadPageEntity;
import com.milalin.android.steelpad.bean.QueryMarketDetailEntity;
import com.milalin.android.steelpad.bean.QueryMeetingPageEntity;
import com.milalin.android.steelpad.bean.QueryMyForumThreadEntity;
import com.milalin.android.steelpad.bean.QueryPushMessagesEntity;
import com.milalin.android.steelpad.bean.QueryReplyPageEntity;
import com.milalin.android.steelpad.bean.QuerySubMarketEntity;
import com.milalin.android.steelpad.bean.QueryTopicPageEntity;
import com.milalin.android.steelpad.bean.QuestionsEntity;
import com.milalin.android.steelpad.bean.SaveqrcodeEntity;
import com.milalin.android.steelpad.bean.SectionsEntity;
import com.milalin.android.steelpad.bean.SonbreedEntity;
import com.milalin.android.steelpad.bean.SouSouChannelEntity;
import com.milalin.android.steelpad.bean.SpotsEntity;
import com.milalin.android.steelpad.bean.SqHotSearchEntity;
import com.milalin.android.steelpad.bean.SubjectEntity;
import com.milalin.android.steelpad.bean.ToModifyGqEntity;
import com.milalin.android.steelpad.bean.UnifiedOrderEntity;
import com.milalin.android.steelpad.bean.UploadGqImgEntity;
import com.milalin.android.steelpad.bean.UserRightsEntity;
import com.milalin.android.steelpad.bean.VerifyOrderEntity;
import com.milalin.android.steelpad.bean.VersionEntity;
import com.milalin.android.steelpad.bean.VolumeIndexEntity;
import com.milalin.android.steelpad.bean.YellowMemberDetailEntity;
import com.milalin.android.steelpad.bean.YellowPageEntity;
import com.milalin.android.steelpad.bean.getFeedsEntity;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SteelPadApi {

    // 提交扫码结果
    @FormUrlEncoded
    @POST
    Call<SaveqrcodeEntity> scanQrCode(@Url String url, @FieldMap Map<String, String> params);

    // 获取广告组
    @FormUrlEncoded
    @POST("getAdvArray.htm?")
    Call<GetAdvArrayEntity> getAdvArray(@FieldMap Map<String, String> params);

    // 检查当前app更新
    @GET("version.htm?")
    Call<VersionEntity> getVersion(@QueryMap Map<String, String> params);

    //首页通知
    @GET("indexNotice.htm?")
    Call<IndexNoticeEntity> getIndexNotice(@QueryMap Map<String, String> params);

    //错误信息反馈
    @GET("yellow/error/feed/create.htm?")
    Call<BaseEntity> createYellowErrorFeed(@QueryMap Map<String, String> params);

    //查询热门文章
    @GET("getHotArticleToFourPO.htm?")
    Call<HotArticleUpdateEntity> getHotArticleToFour(@QueryMap Map<String, String> params);

    //获取首页底部图标
    @GET("getIndexBottomIco.htm?")
    Call<BottomIcoEntity> getIndexBottomIcons(@QueryMap Map<String, String> params);

    //获取弹窗
    @GET("getPopUp.htm?")
    Call<PopUpEntity> getPopUp(@QueryMap Map<String, String> params);


    // 兑吧自动登录
    @GET("duiba/autoLogin.htm?")
    Call<DuibaEntity> autoLoginDuiba(@QueryMap Map<String, String> params);

    // 获取已订阅的报价提醒
    @GET("sms/mysubpack.htm?")
    Call<GetSubscriptionSmsEntity> getSubscriptionSms(@QueryMap Map<String, String> params);

    //首页图片简报
    @GET("xpic/getIndexXpic.htm?")
    Call<PriceIndexEntity> getIndexXpic(@QueryMap Map<String, String> params);

    //获取简报
    @GET("getVolume.htm?")
    Call<VolumeIndexEntity> getVolume(@QueryMap Map<String, String> params);

    //获取简报、图片和首页通知
    @GET("getVolumeXpicIndexNotice.htm?")
    Call<GetVolumeXpicIndexNoticeEntity> getVolumeXpicIndexNotice(@QueryMap Map<String, String> params);

    //推荐的报价提醒
    @GET("sms/recommend.htm?")
    Call<GetRecommendSmsEntity> getRecommendSms(@QueryMap Map<String, String> params);

    //全文搜索
    @GET("sms/search.htm?")
    Call<GetSearchSmsEntity> getSearchSms(@QueryMap Map<String, String> params);

    // 获取版本、底部图标和广告
    @GET("versionBottomIcoAdv.htm?")
    Call<GetVersionBottomIcoAdvEntity> getVersionBottomIconAdv(@QueryMap Map<String, String> params);

    // 按位置获取广告
    @GET("getAdvByPid.htm?")
    Call<GetAdvEntity> getAdvByPid(@QueryMap Map<String, String> params);

    //查询评论回复列表
    @GET("comment/reply/list.htm?")
    Call<QueryReplyPageEntity> queryReplyPage(@QueryMap Map<String, String> params);

    //回复主贴
    @GET("comment/reply/create.htm?")
    Call<CreateReplyEntity> createReply(@QueryMap Map<String, String> params);

    //查询回复我的评论
    @GET("comment/reply/replyToMe.htm?")
    Call<QueryTopicPageEntity> queryReplyToMe(@QueryMap Map<String, String> params);

    /**
     * Removes a favorite selected by an id together with a type, whereas removeFavorite below uses
     * the plain remove path. Both reply with the shared BaseEntity. The path carries no
     * identifier, so the map must hold every key this path needs. With the GET-plus-QueryMap
     * shape, each map entry becomes one URL query parameter in the map's iteration order.
     */
    @GET("favorite/removeByIdAndType.htm?")
    Call<BaseEntity> removeFavoriteByIdAndType(@QueryMap Map<String, String> params);

    /**
     * Counterpart to createFavorite and removeFavoriteByIdAndType with the same GET-with-query-map
     * shape. The favorite to remove is named only through map entries the caller supplies; nothing
     * in this declaration fixes or checks those keys.
     */
    @GET("favorite/remove.htm?")
    Call<BaseEntity> removeFavorite(@QueryMap Map<String, String> params);

    //获取问题列表
    @GET("questions/getQuestions.htm?")
    Call<QuestionsEntity> queryQuestions(@QueryMap Map<String, String> params);

    //文章详情的阅读量
    @GET("article/addPageView.htm?")
    Call<BaseEntity> addArticlePageView(@QueryMap Map<String, String> params);

    //查询会议列表
    @GET("meeting/list.htm?")
    Call<QueryMeetingPageEntity> queryMeetingPage(@QueryMap Map<String, String> params);

    //查询商情详情
    @GET("market/detail.htm?")
    Call<QueryMarketDetailEntity> getMarketDetail(@QueryMap Map<String, String> params);

    //创建收藏
    @GET("favorite/create.htm?")
    Call<CreateFavoriteEntity> createFavorite(@QueryMap Map<String, String> params);

    // 查询收款方式
    @GET("finance/address/list.htm?")
    Call<CashCouponEntity> queryFinanceAddresses(@QueryMap Map<String, String> params);

    // 删除收款方式
    @GET("finance/address/delete.htm?")
    Call<BaseEntity> deleteFinanceAddress(@QueryMap Map<String, String> params);

    //创建收款方式
    @GET("finance/address/create.htm?")
    Call<BaseEntity> createFinanceAddress(@QueryMap Map<String, String> params);

    // 设置默认发票信息
    @GET("finance/address/setDefault.htm?")
    Call<BaseEntity> setDefaultFinanceAddress(@QueryMap Map<String, String> params);

    // 获取默认的发票信息
    @GET("finance/address/getDefault.htm?")
    Call<DefaultEntity> getDefaultFinanceAddress(@QueryMap Map<String, String> params);

    // 查询我的入账记录
    @GET("finance/payInpour/list.htm?")
    Call<CashScordCouponPublicEntity> queryPayInpours(@QueryMap Map<String, String> params);

    // 申请发票
    @GET("finance/invoice/create.htm?")
    Call<FinanceApplyInvoiceEntity> createInvoice(@QueryMap Map<String, String> params);


    // 查询当前有权利交易大厅品种信息列表
    @GET("finance/breed/all.htm?")
    Call<GetAllBreedsEntity> getAllFinanceBreeds(@QueryMap Map<String, String> params);

    // 按业务ID查询交易大厅品种信息列表
    @GET("finance/breed/byBusId.htm?")
    Call<BreedByBusIdEntity> getFinanceBreedsByBusId(@QueryMap Map<String, String> params);

    // 创建交易大厅订单
    @GET("finance/pay/unifiedOrder.htm?")
    Call<UnifiedOrderEntity> createUnifiedOrder(@QueryMap Map<String, String> params);

    // 交易大厅订单校验
    @GET("finance/pay/verifyOrder.htm?")
    Call<VerifyOrderEntity> verifyOrder(@QueryMap Map<String, String> params);


    //获取广告文章
    @GET("getAdvArrayArticle.htm?")
    Call<GetAdvArrayArticleEntity> getAdvArrayArticles(@QueryMap Map<String, String> params);

    //获取首页热门文章
    @GET("getIndexHotArticle.htm?")
    Call<HotArticleUpdateEntity> getIndexHotArticles(@QueryMap Map<String, String> params);

    // 查询订阅品种首页
    @GET("subBreed.htm?")
    Call<IndexEntity> querySubBreedIndex(@QueryMap Map<String, String> params);

    // 创建分享
    @GET("share/create.htm?")
    Call<LotteryEntity> createShareLottery(@QueryMap Map<String, String> params);

    //商情表
    @GET("gq/breed/list.htm?")
    Call<GetBreedAndLogsEntity> queryGqBreeds(@QueryMap Map<String, String> params);

    /**
     * Lists attributes for gq breeds. The fixed path carries no breed identifier, so which breed's
     * attributes come back depends entirely on the map entries. Together with queryGqBreeds above
     * and queryGqBreedAttrOptions below, each level of the breed data is fetched by its own
     * separate request.
     */
    @GET("gq/breed/attr/list.htm?")
    Call<GetBreedAttrEntity> queryGqBreedAttrs(@QueryMap Map<String, String> params);

    /**
     * Lists option values for gq breed attributes, parsed into GetBreedAttrOptionsEntity. As with
     * its neighbours, every filter travels in the query map and the reply type is the only thing
     * that distinguishes it at the call site.
     */
    @GET("gq//breed/attr/option/list.htm?")
    Call<GetBreedAttrOptionsEntity> queryGqBreedAttrOptions(@QueryMap Map<String, String> params);

    /**
     * Queries gq listings, with filters and paging held entirely in the map. queryGqsByChannel
     * further down returns the same QueryGqListEntity, so the general list and the per-channel
     * list go through one parser, and any change to that type affects both calls.
     */
    @GET("gq/query.htm?")
    Call<QueryGqListEntity> queryGqList(@QueryMap Map<String, String> params);

    @POST("gq/create.htm?")
    Call<BaseEntity> createGq(@QueryMap Map<String, String> params);

    /**
     * Loads the detail of one gq entry into GqDetailEntity. The path is fixed, so the entry is
     * chosen only by the identifier the caller puts in the map; a missing key still produces a
     * valid request, and it is left to the server to answer.
     */
    @GET("gq/detail.htm?")
    Call<GqDetailEntity> getGqDetail(@QueryMap Map<String, String> params);

    /**
     * Fetches the gq main page data as a single GqMainPageEntity, using the same query-map
     * parameter passing as the other gq calls.
     */
    @GET("gq/mainPage.htm?")
    Call<GqMainPageEntity> getGqMainPage(@QueryMap Map<String, String> params);

    /**
     * Lists the caller's own gq entries. queryFavoriteGqs below parses into the same
     * GetMyGqListEntity, so the own-entries list and the favorites list share one item shape, and
     * a change to that type affects both calls.
     */
    @GET("gq/queryMy.htm?")
    Call<GetMyGqListEntity> queryMyGqs(@QueryMap Map<String, String> params);

    /**
     * Fetches the futures channel. Its reply type FuturesEntity is shared with getFuturesResearch,
     * getFuturesByType and getFuturesDetail, so all four replies are read through one class, and a
     * field added for one of them is declared for the others too.
     */
    @GET("channel/qihuo.htm?")
    Call<FuturesEntity> getFuturesChannel(@QueryMap Map<String, String> params);

    /**
     * Fetches a breed index from the channel path into GetBreedIndexEntity; the selecting
     * parameters come only from the map.
     */
    @GET("channel/breedIndex.htm?")
    Call<GetBreedIndexEntity> getBreedIndex(@QueryMap Map<String, String> params);

    /**
     * Research items under the futures channel path. The reply shares FuturesEntity with
     * getFuturesChannel above, so calling code can treat both replies alike.
     */
    @GET("channel/qihuo/research.htm?")
    Call<FuturesEntity> getFuturesResearch(@QueryMap Map<String, String> params);

    /**
     * Lists articles by channel. searchArticles below returns the same GetArticleByChannelEntity,
     * so list and paging handling written for one result type also works for the other.
     */
    @GET("article/list.htm?")
    Call<GetArticleByChannelEntity> queryArticlesByChannel(@QueryMap Map<String, String> params);

    /**
     * Article search. The search terms and paging come only from the map entries; an empty map
     * still sends a valid request to the search path.
     */
    @GET("article/search.htm?")
    Call<GetArticleByChannelEntity> searchArticles(@QueryMap Map<String, String> params);

    /**
     * Unlike most paths here, this one has no trailing question mark. That makes no difference to
     * the request, because Retrofit appends the map entries as query parameters either way.
     */
    @GET("article/hotKey.htm")
    Call<HotEntity> getHotKeywords(@QueryMap Map<String, String> params);

    /**
     * Loads a single article's detail into GetArticleByIdEntity. addArticlePageView, declared
     * earlier, is a separate request, so showing a detail and recording a view are two round trips
     * when both are wanted.
     */
    @GET("article/detail.htm?")
    Call<GetArticleByIdEntity> getArticleDetail(@QueryMap Map<String, String> params);

    /**
     * Lists article subjects as SubjectEntity, filtered only by the caller's map.
     */
    @GET("article/subject/list.htm?")
    Call<SubjectEntity> querySubjects(@QueryMap Map<String, String> params);

    /**
     * Lists article sections as SectionsEntity; sits under the same article path prefix as
     * querySubjects above.
     */
    @GET("article/section/list.htm?")
    Call<SectionsEntity> querySections(@QueryMap Map<String, String> params);

    /**
     * Fetches the zx picture set. getBreedXpic below returns the same GetXpicEntity, so the two
     * differ only in path and in the map entries the caller supplies. As with getHotKeywords, the
     * missing trailing question mark does not change how the query is built.
     */
    @GET("xpic/zx.htm")
    Call<GetXpicEntity> getZxXpic(@QueryMap Map<String, String> params);

    /**
     * Per-breed picture set, read through the same GetXpicEntity as getZxXpic; the breed is chosen
     * through the map.
     */
    @GET("xpic/breed.htm?")
    Call<GetXpicEntity> getBreedXpic(@QueryMap Map<String, String> params);

    /**
     * Reads breed subscriptions into QueryEntity. createSubBreed and deleteSubBreed below change
     * them but reply with BaseEntity rather than this type, so a caller that shows the list after
     * a change has to issue this query again.
     */
    @GET("breed/sub/query.htm?")
    Call<QueryEntity> querySubBreeds(@QueryMap Map<String, String> params);

    /**
     * Adds one breed subscription through a GET with query parameters. batchCreateSubBreeds
     * further down adds several in one form-encoded POST instead.
     */
    @GET("breed/sub/create.htm?")
    Call<BaseEntity> createSubBreed(@QueryMap Map<String, String> params);

    /**
     * Removes a breed subscription. The breed is identified only by the map entries, and the reply
     * is the shared BaseEntity.
     */
    @GET("breed/sub/delete.htm?")
    Call<BaseEntity> deleteSubBreed(@QueryMap Map<String, String> params);

    /**
     * Breed choices for market selection, parsed into GetBreedAndLogsEntity. This is the same type
     * returned by queryGqBreeds, getBreedAndLogsByMarket and queryGqBreedsByChannel, so these four
     * replies share one structure.
     */
    @GET("breed/marketSelect.htm?")
    Call<GetBreedAndLogsEntity> getMarketSelectBreeds(@QueryMap Map<String, String> params);

    /**
     * Favorite articles. The article, report and market favorite lists all parse into
     * FavoritesEntity, while the price, yellow-page, forum and gq favorite lists each use their
     * own type.
     */
    @GET("favorite/article/list.htm?")
    Call<FavoritesEntity> queryFavoriteArticles(@QueryMap Map<String, String> params);

    /**
     * Favorite reports, parsed into FavoritesEntity like the article favorites above, so both
     * lists can share handling code.
     */
    @GET("favorite/report/list.htm?")
    Call<FavoritesEntity> queryFavoriteReports(@QueryMap Map<String, String> params);

    /**
     * Favorite prices use FavoritesCollectEntity, the only favorites list declared with that type.
     */
    @GET("favorite/price/list.htm?")
    Call<FavoritesCollectEntity> queryFavoritePrices(@QueryMap Map<String, String> params);

    /**
     * Favorite markets, another list read through FavoritesEntity.
     */
    @GET("favorite/market/list.htm?")
    Call<FavoritesEntity> queryFavoriteMarkets(@QueryMap Map<String, String> params);

    /**
     * Favorite yellow pages, parsed into FavoritesYellowEntity rather than the shared
     * FavoritesEntity.
     */
    @GET("favorite/yellowPage/list.htm?")
    Call<FavoritesYellowEntity> queryFavoriteYellowPages(@QueryMap Map<String, String> params);

    /**
     * Favorite forum threads, parsed into QueryFavoriteForumPageEntity.
     */
    @GET("favorite/forum/list.htm?")
    Call<QueryFavoriteForumPageEntity> queryFavoriteForums(@QueryMap Map<String, String> params);

    /**
     * Favorite gq entries reuse GetMyGqListEntity from queryMyGqs, so both lists share one item
     * shape.
     */
    @GET("favorite/gq/list.htm?")
    Call<GetMyGqListEntity> queryFavoriteGqs(@QueryMap Map<String, String> params);

    //  查询频道列表
    @GET("channel/getByBreed.htm?")
    Call<GetChannelEntity> getChannelsByBreed(@QueryMap Map<String, String> params);

    //子类别列表tab
    @GET("channel/getSon.htm?")
    Call<GetChannelEntity> getSonChannels(@QueryMap Map<String, String> params);

    // 登录
    @GET("user/login4Pad.htm?")
    Call<LoginEntity> loginPad(@QueryMap Map<String, String> params);

    // 注销登录
    @GET("user/logout4Pad.htm?")
    Call<BaseEntity> logoutPad(@QueryMap Map<String, String> params);

    // 注册新用户
    @GET("user/register.htm?")
    Call<BaseEntity> registerUser(@QueryMap Map<String, String> params);

    // 修改个人信息
    @GET("user/info/update.htm?")
    Call<BaseEntity> updateUserInfo(@QueryMap Map<String, String> params);

    // 获取手机验证码
    @GET("user/validateCode/get.htm?")
    Call<BaseEntity> getValidateCode(@QueryMap Map<String, String> params);

    // 检查手机验证码
    @GET("user/validateCode/check.htm?")
    Call<BaseEntity> checkValidateCode(@QueryMap Map<String, String> params);

    // 获取密码修改验证码
    @GET("user/password/get.htm?")
    Call<BaseEntity> getPasswordCode(@QueryMap Map<String, String> params);

    // 更新密码
    @GET("user/password/update.htm?")
    Call<BaseEntity> updatePassword(@QueryMap Map<String, String> params);

    // 查看我的信息
    @GET("user/info/my.htm?")
    Call<MyInfoEnity> getMyInfo(@QueryMap Map<String, String> params);

    // 查看我的用户权益信息
    @GET("user/userRight/list.htm?")
    Call<UserRightsEntity> queryUserRights(@QueryMap Map<String, String> params);

    // 查询我的积分信息
    @GET("user/score/detail/list.htm?")
    Call<CashScordCouponPublicEntity> queryScoreDetails(@QueryMap Map<String, String> params);

    // 获取积分规则
    @GET("user/score/rule.htm?")
    Call<CashScordCouponPublicEntity> getScoreRule(@QueryMap Map<String, String> params);

    // 查询我的代金券信息
    @GET("user/coupon/detail/list.htm?")
    Call<CashScordCouponPublicEntity> queryCouponDetails(@QueryMap Map<String, String> params);

    // 获取代金券规则
    @GET("user/coupon/rule.htm?")
    Call<CashScordCouponPublicEntity> getCouponRule(@QueryMap Map<String, String> params);

    // 查询积分商场活动
    @GET("shop/query/activity.htm?")
    Call<GetPointsMallEntity> queryPointsMallActivities(@QueryMap Map<String, String> params);

    // 查询兑换记录
    @GET("shop/query/exchange.htm?")
    Call<GetExchangeEntity> queryExchanges(@QueryMap Map<String, String> params);

    // 查询抽奖历史
    @GET("shop/query/lotteryHistory.htm?")
    Call<GetLotteryHistoryEntity> queryLotteryHistory(@QueryMap Map<String, String> params);

    // 查看兑换详情
    @GET("shop/detail/exchange.htm?")
    Call<GetExchangeDetailsEntity> getExchangeDetail(@QueryMap Map<String, String> params);

    // 获取我的推送
    @GET("message/pushMessage/list.htm?")
    Call<QueryPushMessagesEntity> queryPushMessages(@QueryMap Map<String, String> params);

    // 获取意见反馈
    @GET("message/feed/list.htm?")
    Call<getFeedsEntity> queryFeeds(@QueryMap Map<String, String> params);

    // 意见反馈
    @POST("message/feed/create.htm?")
    Call<BaseEntity> createFeed(@QueryMap Map<String, String> params);

    // 意见选项
    @GET("message/feed/option/list.htm?")
    Call<FeedOptionEntity> queryFeedOptions(@QueryMap Map<String, String> params);

    // 查询百科知识栏目
    @GET("school/breedKnowledge/channel/list.htm?")
    Call<BreedKnowledgeEntity> queryBreedKnowledgeChannels(@QueryMap Map<String, String> params);

    // 查询搜搜频道
    @GET("school/soso/channel/list.htm?")
    Call<SouSouChannelEntity> querySouSouChannels(@QueryMap Map<String, String> params);

    // 获取品种频道子类别
    @GET("school/breed/channel/child.htm?")
    Call<GetChannelEntity> getBreedChannelChildren(@QueryMap Map<String, String> params);

    // 获取报价提醒
    @GET("sms/content.htm?")
    Call<GetSmsContentEntity> getSmsContent(@QueryMap Map<String, String> params);

    // 查询联系人列表
    @GET("linkman/list.htm?")
    Call<LinkmanEntity> queryLinkmen(@QueryMap Map<String, String> params);

    // 删除联系人
    @GET("linkman/delete.htm?")
    Call<BaseEntity> deleteLinkman(@QueryMap Map<String, String> params);

    // 查询黄页列表
    @GET("yellow/query.htm?")
    Call<YellowPageEntity> queryYellowPages(@QueryMap Map<String, String> params);

    // 黄页详情
    @GET("yellow/detail.htm?")
    Call<MembersEntity> getYellowDetail(@QueryMap Map<String, String> params);

    // 查询黄页现货
    @GET("yellow/spot/query.htm?")
    Call<SpotsEntity> queryYellowSpots(@QueryMap Map<String, String> params);

    // 查询黄页城市列表
    @GET("yellow/city/list.htm?")
    Call<GetProvincesEntity> queryYellowCities(@QueryMap Map<String, String> params);

    // 黄页会员详情
    @GET("yellow/member/detail.htm?")
    Call<YellowMemberDetailEntity> getYellowMemberDetail(@QueryMap Map<String, String> params);

    // 更新联系人
    @POST("linkman/update.htm?")
    Call<BaseEntity> updateLinkman(@Query("userId") String token, @Query("id") String linkmanId, @Query("name") String name, @Query("userPhone") String userPhone, @Query("memberName") String memberName, @Query("note") String note,
                                  @Query("machineCode") String mac);

    // 增加联系人
    @POST("linkman/create.htm?")
    Call<BaseEntity> createLinkman(@Query("userId") String token, @Query("memberId") String memberId, @Query("targetUserId") String targetUserId, @Query("name") String name, @Query("userPhone") String userPhone, @Query("memberName") String memberName, @Query("note") String note,
                                  @Query("source") String source, @Query("machineCode") String mac);

    // 获取推送的报价提醒
    @GET("sms/getBreedSms.htm?")
    Call<GetRecommendSmsEntity> getBreedSms(@QueryMap Map<String, String> params);

    // 一键标记报价提醒已读
    @GET("sms/oneKeyRead.htm?")
    Call<BaseEntity> markOneKeySmsRead(@QueryMap Map<String, String> params);

    // 标记订阅提醒已读
    @GET("sms/noticeRead.htm?")
    Call<BaseEntity> markSmsNoticeRead(@QueryMap Map<String, String> params);

    // 订阅提醒
    @GET("sms/sub.htm?")
    Call<BaseEntity> subscribeSms(@QueryMap Map<String, String> params);

    // 取消提醒订阅
    @GET("sms/unsub.htm?")
    Call<BaseEntity> unsubscribeSms(@QueryMap Map<String, String> params);

    // 查询热门搜索词
    @GET("forum/searchHotkey.htm")
    Call<SqHotSearchEntity> getSearchHotkeys();


    //获取商情
    @GET("market/getMarket.htm?")
    Call<JsonObject> getMarket(@QueryMap Map<String, String> params);

    // 获取商情表品种
    @GET("market/breed.htm?")
    Call<GetBreedAndLogsEntity> getBreedAndLogsByMarket(@QueryMap Map<String, String> params);

    // 获取品种记录
    @GET("market/breed/logs.htm?")
    Call<BreedLogsEntity> queryBreedLogs(@QueryMap Map<String, String> params);

    // 获取品种相关的城市信息
    @GET("market/city.htm?")
    Call<GetCitysByBreedEntity> getCitiesByBreed(@QueryMap Map<String, String> params);

    // 获取商情表图表数据
    @GET("market/chart.htm?")
    Call<GetMarketChartEntity> getMarketChart(@QueryMap Map<String, String> params);

    // 商情表收藏页面加载
    @GET("market/sub/options.htm?")
    Call<QuerySubMarketEntity> querySubMarketOptions(@QueryMap Map<String, String> params);

    // 商情表收藏提交
    @FormUrlEncoded
    @POST("market/sub/create.htm?")
    Call<BaseEntity> createSubMarket(@FieldMap Map<String, String> params);

    // 清除品种记录
    @GET("market/breed/logs/clear.htm?")
    Call<BaseEntity> clearBreedLogs(@QueryMap Map<String, String> params);

    // 清除城市记录
    @GET("market/city/logs/clear.htm?")
    Call<BaseEntity> clearCityLogs(@QueryMap Map<String, String> params);

    // 获取期货商信息
    @GET("market/getDealersByTid.htm?")
    Call<GetDealersEntity> getDealersByTable(@Query("tableId") String tableId, @Query("userId") String token, @Query("machineCode") String mac);

    // 获取商情
    @GET("market/fgMarket.htm?")
    Call<FgMarketEntity> getFgMarket(@QueryMap Map<String, String> params);

    //  获取商情列表接口
    @GET("market/getDatasByMcode.htm?")
    Call<GetIndexEntity> getMarketDatas(@QueryMap Map<String, String> params);

    // 获取交易类别
    @GET("finance/type.htm?")
    Call<FinanceTypeEntity> getFinanceTypes(@QueryMap Map<String, String> params);


    // 查询论坛公告信息
    @GET("forum/getForumNotice.htm?")
    Call<ForumNoticeEntity> getForumNotice(@Query("userId") String token, @Query("machineCode") String mac);


    // 获取期货商信息
    @GET("market/dealers.htm?")
    Call<GetDealersEntity> getMarketDealers(@Query("code") String code, @Query("userId") String token, @Query("machineCode") String mac);

    //  根据条件获取行情所有的省
    @GET("gq/getProvinces.htm?")
    Call<GetProvincesEntity> getGqProvinces(@Query("userId") String token, @Query("machineCode") String mac, @Query("isNeedLog") String isNeedLog, @Query("channelId") String channelId);

    //  根据条件获取行情所有的城市
    @GET("gq/getProvinceAndCity.htm?")
    Call<GetProvinceAndCityEntity> getGqProvinceAndCity(@Query("userId") String token, @Query("machineCode") String mac, @Query("channelId") String channelId, @Query("protocolVersion") String protocolVersion);

    // 论坛签到
    @GET("forum/sign.htm?")
    Call<ForumSignEntity> signForum(@Query("userId") String token, @Query("machineCode") String mac);

    // 查询频道列表 业内行情数据
    @GET("channel/zixun.htm")
    Call<GetChannelEntity> getZixunChannel(@QueryMap Map<String, String> params);

    // 获取直播频道
    @GET("channel/zhibo.htm")
    Call<GetChannelEntity> getZhiboChannel(@QueryMap Map<String, String> params);

    //获取下载文件
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    //创建社区主贴
    @Multipart
    @POST("forum/thread/create.htm?")
    Call<BaseEntity> createForumThreadWithImages(@PartMap Map<String, RequestBody> params,
                                                @Query("userId") String token, @Query("title") String title,
                                                @Query("content") String content, @Query("machineCode") String mac, @Query("protocolVersion") String protocolVersion);

    // 按类型获取期货数据
    @GET("futures/{dss}.htm?")
    Call<FuturesEntity> getFuturesByType(@Path("dss") String dss, @QueryMap Map<String, String> params);

    // 获取论坛圈子列表
    @GET("forum/thread/list.htm?")
    Call<QueryBbsThreadPageEntity> queryForumThreadPage(@QueryMap Map<String, String> params);

    // 获取期货详情
    @GET("futures/detail.htm?")
    Call<FuturesEntity> getFuturesDetail(@QueryMap Map<String, String> params);

    // 获取农产品期货
    @GET("futures/ncp.htm?")
    Call<GetFuturesNcpEntity> getFuturesNcp(@QueryMap Map<String, String> params);

    // 获取推荐的Topics列表
    @GET("forum/thread/hot.htm")
    Call<QueryHotBbsThreadPageEntity> queryHotForumThreadPage(@QueryMap Map<String, String> params);

    // 获取我的圈子列表
    @GET("forum/thread/my.htm?")
    Call<QueryMyForumThreadEntity> queryMyForumThreadPage(@QueryMap Map<String, String> params);

    // 获取社区消息列表
    @GET("forum/notice/list.htm?")
    Call<QueryBbsReplyPageToMeEntity> queryForumNoticePage(@QueryMap Map<String, String> params);

    // 创建社区主帖
    @FormUrlEncoded
    @POST("forum/thread/create.htm?")
    Call<BaseEntity> createForumThread(@FieldMap Map<String, String> params);

    // 删除主帖
    @GET("forum/thread/delete.htm?")
    Call<BaseEntity> deleteForumThread(@QueryMap Map<String, String> params);

    // 获取个人跟帖列表
    @GET("forum/reply/my.htm?")
    Call<QueryBbsReplyPageEntity> queryMyForumReplyPage(@QueryMap Map<String, String> params);

    // 按主帖查询跟帖列表
    @GET("forum/reply/list.htm?")
    Call<QueryBbsReplyPageByTidEntity> queryForumReplyPageByTid(@QueryMap Map<String, String> params);

    // 创建社区跟帖
    @GET("forum/reply/create.htm?")
    Call<BaseEntity> createForumReply(@QueryMap Map<String, String> params);

    // 删除个人跟帖
    @GET("forum/reply/delete.htm?")
    Call<BaseEntity> deleteForumReply(@QueryMap Map<String, String> params);

    //上传意见反馈图片
    @Multipart
    @POST("message/feed/create.htm?")
    Call<BaseEntity> createFeedWithImages(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> queryParams);

    //上传头像
    @Multipart
    @POST("user/uploadFaceIco.htm?")
    Call<BaseEntity> uploadFaceIco(@PartMap Map<String, RequestBody> params, @Query("userId") String token, @Query("machineCode") String mac);

    //修改联系人头像
    @Multipart
    @POST("linkman/update.htm?")
    Call<BaseEntity> updateLinkmanWithImage(@PartMap Map<String, RequestBody> params, @Query("id") String id, @Query("userId") String token, @Query("name") String name, @Query("userPhone") String userPhone, @Query("memberName") String memberName, @Query("note") String note,
                                           @Query("machineCode") String mac);

    //新增联系人头像
    @Multipart
    @POST("linkman/create.htm?")
    Call<BaseEntity> createLinkmanWithImage(@PartMap Map<String, RequestBody> params, @Query("userId") String token, @Query("memberId") String memberId, @Query("phoneUserId") String pphoneUserId, @Query("name") String name, @Query("userPhone") String userPhone, @Query("memberName") String memberName, @Query("note") String note,
                                           @Query("source") String source, @Query("machineCode") String mac);

    //上传商情图片
    @Multipart
    @POST("gq/uploadImg.htm?")
    Call<UploadGqImgEntity> uploadGqImage(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> queryParams);

    //刷新商情
    @GET("gq/fresh.htm?")
    Call<BaseEntity> refreshGq(@QueryMap Map<String, String> queryParams);

    //删除商情
    @GET("gq/delete.htm?")
    Call<BaseEntity> deleteGq(@QueryMap Map<String, String> queryParams);

    //删除访问行情记录
    @GET("gq/removeLog.htm?")
    Call<BaseEntity> removeGqLog(@QueryMap Map<String, String> queryParams);

    //完成交易
    @GET("gq/dealFinish.htm?")
    Call<BaseEntity> finishGqDeal(@QueryMap Map<String, String> queryParams);

    //获得编辑商情内容
    @GET("gq/toModify.htm?")
    Call<ToModifyGqEntity> getGqToModify(@QueryMap Map<String, String> queryParams);

    //获得频道列表内容
    @GET("gq/queryByChannelId.htm?")
    Call<QueryGqListEntity> queryGqsByChannel(@QueryMap Map<String, String> queryParams);

    //获取行情模块中的品种列表
    @GET("gq/breed/listByChannelId.htm?")
    Call<GetBreedAndLogsEntity> queryGqBreedsByChannel(@QueryMap Map<String, String> queryParams);

    //获取行情模块发布行情地点
    @GET("gq/publishBreedLog/list.htm?")
    Call<GetGqPublishBreedLogsEntity> queryGqPublishBreedLogs(@QueryMap Map<String, String> queryParams);

    //获取报价列表
    @GET("price/getPrice.htm?")
    Call<GetPriceListEntity> getPriceList(@QueryMap Map<String, String> queryParams);

    //启动图接口,
    @GET("getAdv.htm?")
    Call<GetAdvEntity> getAdv(@QueryMap Map<String, String> queryParams);

    //简介
    @GET("breed/introduce/query.htm?")
    Call<BreedBelowEntity> queryBreedIntroduce(@QueryMap Map<String, String> queryParams);

    //查询子类别
    @GET("breed/query/sonBreed.htm?")
    Call<SonbreedEntity> querySonBreeds(@QueryMap Map<String, String> queryParams);

    //查询未订阅品种
    @GET("breed/unsub/query.htm?")
    Call<BreedUnsubEntity> queryUnsubBreeds(@QueryMap Map<String, String> queryParams);

    //查询已订阅品种
    @GET("breed/subed/query.htm?")
    Call<BreedSubedEntity> querySubedBreeds(@QueryMap Map<String, String> queryParams);

    //批量订阅品种
    @FormUrlEncoded
    @POST("breed/sub/batchCreate.htm?")
    Call<BaseEntity> batchCreateSubBreeds(@FieldMap Map<String, String> params);

    //上传访问记录
    @FormUrlEncoded
    @POST("app/access/upload.ms")
    Call<BaseEntity> uploadAppAccess(@FieldMap Map<String, String> params);

    //查询首页
    @GET("index.htm?")
    Call<IndexEntity> getIndex(@QueryMap Map<String, String> params);

}
