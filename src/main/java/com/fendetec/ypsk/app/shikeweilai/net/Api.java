/*
 * Holds the app's server endpoint addresses as string constants. Nearly all are built by appending
 * a path to the private urlPrefix, so moving the API host means changing that one field. Models
 * pass these constants to OkGo, as the course and question-bank record models do with
 * myCurriculum, subject_record and statistics. Two constants, liveChatWSS and chat, are complete
 * addresses that do not follow urlPrefix.
 */
package com.fendetec.ypsk.app.shikeweilai.net;

public class Api {

    /**
     * This prefix and every string built from it are compile-time constants. Java inlines their
     * values into the classes that use them, so after a change here those classes must be rebuilt
     * as well.
     */
    private static final String urlPrefix = "https://api.app.example";
    public static final String livePlayUrl = urlPrefix + "/mv1/live-course/play-url";
    public static final String buyStatus = urlPrefix + "/mv1/class-room/buy-status";
    /**
     * Same path as teacherLiveStatus further down. They are separate constants, so editing one
     * leaves the other at the old address.
     */
    public static final String liveList = urlPrefix + "/mv1/class-room/live";
    public static final String liveDetail = urlPrefix + "/mv1/class-room/live-detail";
    public static final String classTeachers = urlPrefix + "/mv1/class-room/teachers";

    /**
     * This path ends in course-log, while lessons_record ends in log-course. They are distinct
     * endpoints, so choose between them by path, not by name.
     */
    public static final String lecturesRecord = urlPrefix + "/mv1/user/course-log";
    public static final String toDayLive = urlPrefix + "/mv1/live-course";
    public static final String informationYear = urlPrefix + "/mv1/exam/years";
    public static final String login = urlPrefix + "/mv1/user/login";
    public static final String bindCancel = urlPrefix + "/mv1/authorize/bind-cancel";
    public static final String authSign = urlPrefix + "/mv1/authorize/auth-sign";
    public static final String bindUser = urlPrefix + "/mv1/authorize/bind-user";
    public static final String submitAnswerSheet = urlPrefix + "/mv1/exam/submit";
    public static final String getAnswerId = urlPrefix + "/mv1/exam/answer";
    public static final String aLiPayResult = urlPrefix + "/mv1/order/app-return";
    public static final String wXPayResult = urlPrefix + "/mv1/order/wx-return";
    public static final String user_delete = urlPrefix + "/mv1/user/deleteaccount";
    public static final String examType = urlPrefix + "/mv1/feed-back/exam-type";
    public static final String addExam = urlPrefix + "/mv1/feed-back/add-exam";
    public static final String sync_test = urlPrefix + "/mv1/section/volume";
    /**
     * This one lives under the exam path. The user path with the same last segment is used by both
     * takeNotes and subject_record.
     */
    public static final String answerSheetTime = urlPrefix + "/mv1/exam/log-exam";
    public static final String submitAnswer = urlPrefix + "/mv1/exam/question";
    public static final String cancelOrder = urlPrefix + "/mv1/order/revoke";
    public static final String deleteOrder = urlPrefix + "/mv1/order/del";
    /**
     * Ends at favorite-exam. reviewCollectTopic adds -list to the same stem, and collectTopic uses
     * the shorter favorite path with no user segment.
     */
    public static final String collecting = urlPrefix + "/mv1/user/favorite-exam";
    public static final String calendarDetails = urlPrefix + "/mv1/calendar-ex";
    public static final String applyTeacher = urlPrefix + "/mv1/teacher/apply";
    public static final String versions = urlPrefix + "/mv1/default/android";
    public static final String lessons_record = urlPrefix + "/mv1/user/log-course";
    /**
     * The question-bank record model requests this with a log_exam_id parameter to fetch one
     * record's practice statistics.
     */
    public static final String statistics = urlPrefix + "/mv1/exam/total";
    public static final String newsDetails = urlPrefix + "/mv1/article/view";
    public static final String sign = urlPrefix + "/mv1/user-sign";
    public static final String advertise = urlPrefix + "/mv1/advertise";
    public static final String paperTitle = urlPrefix + "/mv1/question";
    public static final String trialVideo = urlPrefix + "/mv1/class-room/audition";
    public static final String lastWatchVideo = urlPrefix + "/mv1/class-room/last-record";
    public static final String phone = urlPrefix + "/mv1/default/system";
    public static final String inviteList = urlPrefix + "/mv1/user/invite-code";
    public static final String uploadPicture = urlPrefix + "/mv1/file/upload";
    /**
     * Same address as userInfo, so the URL alone does not tell the two requests apart.
     */
    public static final String modifyUserInfo = urlPrefix + "/mv1/user/info";
    public static final String logOut = urlPrefix + "/mv1/user/logout";
    /**
     * Same path as subject_record, which the question-bank record model requests with status 1.
     */
    public static final String takeNotes = urlPrefix + "/mv1/user/log-exam";
    public static final String qiniu = urlPrefix + "/mv1/default/qiniu-token";
    public static final String coursePackage = urlPrefix + "/mv1/class-room/exam";
    public static final String shippingAddress = urlPrefix + "/mv1/user-address/put";
    /**
     * Identical to addShippingAddress. shippingAddress adds a put segment, and the view and del
     * segments give the single-address and delete endpoints.
     */
    public static final String shippingAddressList = urlPrefix + "/mv1/user-address";
    public static final String userInfo = urlPrefix + "/mv1/user/info";
    public static final String teacherList = urlPrefix + "/mv1/teacher/new-list";
    public static final String submitOrder = urlPrefix + "/mv1/order/submit";
    public static final String payOrder = urlPrefix + "/mv1/order/pay-data";
    public static final String addShippingAddress = urlPrefix + "/mv1/user-address";
    public static final String acquireShippingAddress = urlPrefix + "/mv1/user-address/view";
    public static final String deleteShippingAddress = urlPrefix + "/mv1/user-address/del";
    public static final String orderPreview = urlPrefix + "/mv1/order/submit-preview";
    public static final String provincesInfo = urlPrefix + "/mv1/user-address/region";
    public static final String feedback = urlPrefix + "/mv1/feed-back/add";
    public static final String agreement = urlPrefix + "/mv1/default/agreement";
    public static final String typeList = urlPrefix + "/mv1/exam/types";
    public static final String phoneCode = urlPrefix + "/mv1/user/forget-validate";
    public static final String smsCode = urlPrefix + "/mv1/sms/send";
    public static final String newsType = urlPrefix + "/mv1/article-category/column";
    public static final String cartList = urlPrefix + "/mv1/cart";
    public static final String addCart = urlPrefix + "/mv1/cart/add-cart";
    public static final String deleteCart = urlPrefix + "/mv1/cart/del";
    public static final String recordList = urlPrefix + "/mv1/course/record-list";
    public static final String imgPassword = urlPrefix + "/mv1/user/captcha";
    public static final String verifyImg = urlPrefix + "/mv1/user/captcha-validate";
    public static final String changePhone = urlPrefix + "/mv1/user/change-phone";
    /**
     * Base exam path. Several exam constants extend it with one more segment, such as submit,
     * answer, types, years, total and log-exam.
     */
    public static final String examinationPaper = urlPrefix + "/mv1/exam";
    public static final String curriculumDetails = urlPrefix + "/mv1/class-room/view";
    public static final String learningTotal = urlPrefix + "/mv1/user/learn-total";
    public static final String recent_exam_log = urlPrefix + "/mv1/user/recent-log-exam";
    public static final String followStatus = urlPrefix + "/mv1/teacher/follow-status";
    /**
     * Uses the secure WebSocket scheme on its own host instead of urlPrefix, so it must be updated
     * separately when the API host moves.
     */
    public static final String liveChatWSS = "wss://chat.app.example/";

    /**
     * 聊天接口
     */
    public static final String chat = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";

    /**
     * 排行榜接口
     */
    public static final String learningTime = urlPrefix + "/mv1/user/learn-list";

    /**
     * 1、课程列表
     */
    public static final String curriculumList = urlPrefix + "/mv1/class-room";
    /**
     * The course record model requests this with status all. It differs from curriculumList only
     * by the extra user segment.
     */
    public static final String myCurriculum = urlPrefix + "/mv1/user/class-room";

    /**
     * 2、课程分类列表
     */
    public static final String subjectsList = urlPrefix + "/mv1/subject";
    /**
     * These years come from the class-room path, while informationYear reads years from the exam
     * path.
     */
    public static final String subjectsYear = urlPrefix + "/mv1/class-room/years";

    /**
     * 3、科目详情
     */
    public static final String subjectsDetails = urlPrefix + "/mv1/subject/view";

    /**
     * 4、课程章节列表
     */
    public static final String chapter = urlPrefix + "/mv1/course";

    /**
     * 5、课程视频地址
     */
    public static final String videoUrl = urlPrefix + "/mv1/course/chapter";

    /**
     * 6、讲义考试列表
     */
    public static final String questionBankDetails = urlPrefix + "/mv1/class-room/exam-detail";

    /**
     * 7、讲义列表
     */
    public static final String goodsPackage = urlPrefix + "/mv1/class-room/goods";
    /**
     * 资讯列表接口
     */
    public static final String newsList = urlPrefix + "/mv1/article";
    /**
     * 我的课表
     */
    public static final String planList = urlPrefix + "/mv1/user-plan";

    /**
     * 题库学习记录接口
     */
    public static final String subject_record = urlPrefix + "/mv1/user/log-exam";
    /**
     * 删除课表接口
     */
    public static final String deletePlan = urlPrefix + "/mv1/user-plan/batch-delete";

    /**
     * 搜索
     */
    public static final String search = urlPrefix + "/mv1/default/search";

    public static final String integral = urlPrefix + "/mv1/user/virtual-coin";


    public static final String topicRecord = urlPrefix + "/mv1/user/question-log";
    /**
     * Ends in learn-record, which is distinct from learningTotal's learn-total and learningTime's
     * learn-list.
     */
    public static final String learnRecord = urlPrefix + "/mv1/user/learn-record";
    /**
     * inviteTotal and inviteList both sit under the user path, ending in invite-total and
     * invite-code respectively.
     */
    public static final String inviteTotal = urlPrefix + "/mv1/user/invite-total";

    /**
     * 8、我的直播列表
     */
    public static final String teacherLiveStatus = urlPrefix + "/mv1/class-room/live";

    /**
     * 资讯模块
     */
    public static final String articleLike = urlPrefix + "/mv1/article/up";

    /**
     * Base section path. sectionList adds view and sync_test adds volume.
     */
    public static final String sectionTitle = urlPrefix + "/mv1/section";
    public static final String sectionList = urlPrefix + "/mv1/section/view";
    public static final String collectTopic = urlPrefix + "/mv1/favorite";
    public static final String singleBanner = urlPrefix + "/mv1/advertise/view";
    /**
     * wrongTopic and wrongExamList differ only by the -list suffix, the same pattern as collecting
     * and reviewCollectTopic.
     */
    public static final String wrongTopic = urlPrefix + "/mv1/user/wrong-exam";
    public static final String wrongExamList = urlPrefix + "/mv1/user/wrong-exam-list";
    public static final String reviewCollectTopic = urlPrefix + "/mv1/user/favorite-exam-list";
    public static final String questionType = urlPrefix + "/mv1/problem/question-type";
    public static final String questionList = urlPrefix + "/mv1/problem/frequently-asked-question";
    public static final String questionHistory = urlPrefix + "/mv1/question/history";
    /**
     * Goes to the course record path. recordList uses record-list under the same course stem.
     */
    public static final String upLoadingVideoProgress = urlPrefix + "/mv1/course/record";
    public static final String signStatus = urlPrefix + "/mv1/user-sign/status";
    /**
     * orderList sits under the user path, while orderDetails, submitOrder, payOrder, cancelOrder
     * and deleteOrder share the order stem.
     */
    public static final String orderList = urlPrefix + "/mv1/user/order";
    public static final String orderDetails = urlPrefix + "/mv1/order";
    public static final String myLive = urlPrefix + "/mv1/user/class-room-live";
    public static final String myQuestionBank = urlPrefix + "/mv1/user/class-room-exam";
    public static final String register = urlPrefix + "/mv1/user/register";
    /**
     * teacherDetails and teacherList use new-prefixed segments under teacher; followTeacher,
     * followStatus and applyTeacher do not.
     */
    public static final String teacherDetails = urlPrefix + "/mv1/teacher/new-view";
    public static final String changePassword = urlPrefix + "/mv1/user/forget-password";
    public static final String followTeacher = urlPrefix + "/mv1/teacher/follow";
    public static final String attentionTeacher = urlPrefix + "/mv1/user/favorite-teacher";
    public static final String articleTread = urlPrefix + "/mv1/article/down";
    public static final String articleStatus = urlPrefix + "/mv1/article/status";
    /**
     * Avatar uploads have their own user path, separate from uploadPicture's file upload path.
     */
    public static final String upLoadingHead = urlPrefix + "/mv1/user/avatar";
    public static final String changeLoginPassword = urlPrefix + "/mv1/user/reset-password";
}
