package com.brivivia.base.base;

/**
 * Holds only static constants and no instance state, so no object of this class is needed. Every
 * value is a constant expression, so code that reads one picks up a changed root only when that
 * code is rebuilt.
 */
public class AppUrl {

    public final static String BaseUrl = "http://api.app.example/";
    /**
     * A separate host on port 18080 that carries the admin/ routes. ImUserCreate, ImGetToken and
     * ADDFriend are the constants built on it, and ADDFriend is among them even though it is
     * listed next to the user settings.
     */
    public final static String ImBaseUrl = "http://im.app.example:18080/";

    public final static String WxLoginUrl = BaseUrl+"api/Account/WxLogin";
    /**
     * Uses the messaging host rather than BaseUrl, so moving that server only needs ImBaseUrl
     * changed.
     */
    public final static String ImUserCreate =ImBaseUrl+"admin/user/create";
    public final static String ImGetToken =ImBaseUrl+"admin/user/get_token";

    //注册
    public final static String NewsRegister = BaseUrl+"api/Account/Register";
    //获取随机昵称
    public final static String RandNickName = BaseUrl+"api/Account/GetRandNickname";
    //获取首页数据
    public final static String HomeGetData = BaseUrl+"api/Home/GetHomeData";
    //获取漂流瓶模板
    public final static String HomeGetBottleTemplate = BaseUrl+"api/Home/GetBottleTemplate";
    //获取靠近我的人
    public final static String HomeGetNearByUsers = BaseUrl+"api/Home/GetNearByUsers";
    //获取系统公告
    public final static String HomeGetNotice = BaseUrl+"api/Home/GetNotice";
    //获取版本信息
    public final static String HomeGetAppVersion = BaseUrl+"api/Home/GetAppVersion";
    //客服消息
    public final static String HomeCustomerMessage = BaseUrl+"api/Home/CustomerMessage";

    //漂流瓶
    //捞瓶子
    public final static String PickBottle = BaseUrl+"api/Home/Pick/pick";
    //获取漂流瓶
    public final static String GetBottleSize = BaseUrl+"api/Home/GetUesrBottle";
    //扔瓶子
    public final static String ThrowBottle = BaseUrl+"api/Home/Throw/Throw";
    //举报瓶子
    public final static String HomeReportBottle = BaseUrl+"api/Home/ReportBottle";
    //瓶子扔回大海
    public final static String ThrowBottleBack = BaseUrl+"api/Home/ThrowbackToSea";


    //热气球
    public final static String HomeGetHotAirBallonUsers = BaseUrl+"api/Home/GetHotAirBallonUsers";
    public final static String HomeGetUserStatus = BaseUrl+"api/Home/GetUserStatus";
    public final static String HomeClickHotBallon = BaseUrl+"api/Home/ClickHotBallon";

    //获取用户金币信息
    public final static String MyGetGold = BaseUrl+"api/My/GetUserBase";
    //用户填写信息
    public final static String MyEditUser = BaseUrl+"api/My/EditUser";
    //查询用户信息
    public final static String GetInfo = BaseUrl+"api/My/GetUserInfo";
    //查询黑名单列表
    public final static String MyUserBlackList = BaseUrl+"api/My/UserBlackList";
    //拉入黑名单
    public final static String MyAddBlackList = BaseUrl+"api/My/AddBlackList";
    //提交设置聊天价格
    public final static String MyEditChatCharge = BaseUrl+"api/My/EditChatCharge";
    //获取自己的聊天价格
    public final static String MyGetChatCharge = BaseUrl+"api/My/GetChatCharge";
    //编辑聊天屏蔽设置
    public final static String MyEditChatBox = BaseUrl+"api/My/EditChatBox";
    //从黑名单中移除
    public final static String MyRemoveBlackList = BaseUrl+"api/My/RemoveBlackList";
    //最近访问
    public final static String MyVisitList = BaseUrl+"api/My/VisitList";
    //意见反馈
    public final static String MyPropose = BaseUrl+"api/My/Propose";
    //用户修改昵称
    public final static String MyEditUserNick = BaseUrl+"api/My/EditUserNickName";
    //用户获取分享链接
    public final static String MyGetUserShareURL= BaseUrl+"api/My/GetUserShareURL";
    //用户关注列表
    public final static String FollowList= BaseUrl+"api/My/FollowList";
    //注销账号
    public final static String MyAccountLogoff= BaseUrl+"api/My/AccountLogoff";
    //保存用户背景图
    public final static String SaveUserBackgroupImage = BaseUrl+"api/My/SaveUserBackgroupImage";
    //我评论的帖子列表
    public final static String MyCommentTopicList = BaseUrl+"api/My/MyCommentTopicList";

    //好友状态
    public final static String ADDFriend = ImBaseUrl+"admin/friend/status";

    //故事
    //查询故事标签列表
    public final static String StoryGetTag = BaseUrl+"api/Story/GetTagList";
    //新增故事
    public final static String StoryAdd = BaseUrl+"api/Story/Add";
    //获取故事列表
    public final static String StoryGetList = BaseUrl+"api/Story/GetStoryList";
    /**
     * Starts a run of three story endpoints with no label of their own. All three sit under
     * api/Story like the tag, add and list calls.
     */
    public final static String StoryChat = BaseUrl+"api/Story/Chat";
    public final static String StoryGetChat = BaseUrl+"api/Story/GetChatStory";
    /**
     * Story notices live under api/Story, separate from the api/Notice group further down.
     */
    public final static String StoryGetNotice = BaseUrl+"api/Story/GetStoryNotice";
    //查询当前用户发布的故事
    public final static String StoryGetUserList = BaseUrl+"api/Story/GetUserStoryList";




    //聊天图片上传
    public final static String UploadChatImage = BaseUrl+"api/Upload/UploadChatImage";
    //头像上传
    public final static String ImageUpload = BaseUrl+"api/Upload/UploadHead";
    //帖子图片上传
    public final static String ImageUploadTopic = BaseUrl+"api/Upload/UploadTopicImage";
    //帖子多图上传
    public final static String ImageUploadTopics = BaseUrl+"api/Upload/UploadTopicImages";

    //用户主页展示数据
    //用户获取隐私聊天价钱
    public final static String UserGetChatCharge = BaseUrl+"api/User/GetUserChatCharge";
    //用户获取给用户的动态列表
    public final static String UserTopicList = BaseUrl+"api/User/TopicList";
    //获取用户信息
    public final static String UserGetInfo = BaseUrl+"api/User/GetInfo?user_id=";
    //礼物列表
    public final static String UserGiftInList = BaseUrl+"api/User/GiftInList";

    /**
     * Paired with UserGiftInList under api/User; the gift-list label above that constant is the
     * only one for the pair.
     */
    public final static String UserGiftOutList = BaseUrl+"api/User/GiftOutList";




    //订阅号--信息列表（查询帖子）
    public final static String TopicList = BaseUrl+"api/Topic/List";
    //编辑帖子
    public final static String TopicAdd = BaseUrl+"api/Topic/Add";
    //查询帖子详情
    public final static String TopicDetail = BaseUrl+"api/Topic/Detail";
    //举报评论/帖子
    public final static String TopicReport = BaseUrl+"api/Topic/Report";
    //礼物列表
    public final static String TopicGiftList = BaseUrl+"api/Topic/GiftList";
    //查询帖子送礼物列表
    public final static String TopicInfoGiftList = BaseUrl+"api/Topic/TopicGiftList";
    //给用户送礼物(给帖子送礼物)
    public final static String TopicGiveGift = BaseUrl+"api/Topic/GiveGift";
    //收藏帖子
    public final static String TopicCollect = BaseUrl+"api/Topic/collect";
    //关注用户
    public final static String TopicFollowUser = BaseUrl+"api/Topic/FollowUser";
    //删除帖子
    public final static String UserDeleteTopic = BaseUrl+"api/Topic/DeleteTopic";
    //信息点赞
    public final static String TopicPraise = BaseUrl+"api/Topic/Like";
    //查询评论列表
    public final static String CommentList = BaseUrl+"api/Comment/List";
    //信息的评论
    public final static String AddComment = BaseUrl+"api/Comment/Add";
    //删除信息评论
    public final static String CommentDelete = BaseUrl+"api/Comment/Delete";
    //评论点赞
    public final static String CommentPraise = BaseUrl+"api/Comment/Like";
    //请求展示类型列表
    public final static String TopicGetShowTypeList = BaseUrl+"api/Topic/GetShowTypeList";
    //请求话题列表
    public final static String TopicSubjectList = BaseUrl+"api/Topic/GetSubjectList";


    //用户添加任务
    public final static String TaskSaveComment = BaseUrl+"api/Task/SaveCommentTask";


    //通知
    public final static String NoticeClear = BaseUrl+"api/Notice/ClearNotice";
    /**
     * Differs from NoticeClear only by the Sys segment, matching the split between NoticeList and
     * NoticeSysNoticeList below.
     */
    public final static String NoticeClearSys = BaseUrl+"api/Notice/ClearSysNotice";
    public final static String NoticeList = BaseUrl+"api/Notice/List";
    public final static String NoticeUnRead = BaseUrl+"api/Notice/UnReadCount";
    public final static String NoticeSysNoticeList = BaseUrl+"api/Notice/SysNoticeList";

    //用户钱包
    //查询产品列表
    public final static String ProductList = BaseUrl+"api/WechatPay/GetProductList?product_type=";
    //支付宝支付
    public final static String AliPay = BaseUrl+"api/Alipay/Index";
    //微信支付
    public final static String WechatPay = BaseUrl+"api/WechatPay/Index";
    //我的金币明细
    public final static String MyGoldList = BaseUrl+"api/My/GoldList";
    //我的提现日志
    public final static String MyUserDrawLog = BaseUrl+"api/My/UserDrawLog";
    //获取用户可提现的金额
    public final static String MyGetUserDrawAmount = BaseUrl +"api/My/GetUserDrawAmount";
    //用户提现
    public final static String MyUserDraw = BaseUrl+"api/My/UserDraw";
    //查询提现的文本
    public final static String MyShowWithDraw = BaseUrl+"api/My/ShowWithDraw";

    //救救小青蛙
    //查看小青蛙单词
    public final static String FrogGetFrogWords = BaseUrl+"api/Frog/GetFrogWords";
    /**
     * A member of the frog group with no label, placed between the word and image lookups under
     * api/Frog.
     */
    public final static String FrogShowFrog = BaseUrl+"api/Frog/ShowFrog";
    //查看小青蛙本身的图片
    public final static String FrogGetFrogImages = BaseUrl+"api/Frog/GetFrogImages";
    //参与捕捉小青蛙
    public final static String FrogJoinTheFrog = BaseUrl+"api/Frog/JoinTheFrog";


}
