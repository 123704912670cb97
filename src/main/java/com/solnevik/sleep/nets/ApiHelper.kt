/*
 * Gives the app one shared place to get Retrofit service proxies and to upload a file. Each
 * service property is created lazily from NetHelper.retrofit on its first read, and the same proxy
 * is returned afterwards. The getter functions and apiSleep just hand back those properties, some
 * under a second name. uploadFile wraps a local file as a request body and sends it through the
 * MediaApi proxy.
 */
package com.solnevik.sleep.nets

import api.AchievementApi
import api.ActivityApi
import api.AlarmClockApi
import api.BackgroundApi
import api.ClothesApi
import api.CommunityApi
import api.DormitoryApi
import api.DreamlandApi
import api.FocusApi
import api.GuideApi
import api.HotelApi
import api.LodgerApi
import api.MediaApi
import api.NapApi
import api.PaperConfigApi
import api.PushConfigApi
import api.RankApi
import api.RefundApi
import api.SleepTaskApi
import api.SlipPaperApi
import api.UserApi
import api.VipApi
import api.VisitApi
import api.WhiteNoiseApi
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.UploadFileResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object ApiHelper {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create one proxy,
     * built from whatever NetHelper.retrofit yields at that moment. Property names need not match
     * their interface: for example, awardApi is a VipApi and hostelApi is a HotelApi.
     */
    val api by lazy { NetHelper.retrofit.create(MediaApi::class.java) }
    val userApi by lazy { NetHelper.retrofit.create(UserApi::class.java) }
    val systemApi by lazy { NetHelper.retrofit.create(ActivityApi::class.java) }
    val sleepApi by lazy { NetHelper.retrofit.create(SleepTaskApi::class.java) }
    val alarmClockApi by lazy { NetHelper.retrofit.create(AlarmClockApi::class.java) }
    val whiteNoiseApi by lazy { NetHelper.retrofit.create(WhiteNoiseApi::class.java) }
    val hostelApi by lazy { NetHelper.retrofit.create(HotelApi::class.java) }
    val guideApi by lazy { NetHelper.retrofit.create(GuideApi::class.java) }
    val lodgerApi by lazy { NetHelper.retrofit.create(LodgerApi::class.java) }
    val napApi by lazy { NetHelper.retrofit.create(NapApi::class.java) }
    val dormitoryApi by lazy { NetHelper.retrofit.create(DormitoryApi::class.java) }
    val awardApi by lazy { NetHelper.retrofit.create(VipApi::class.java) }
    val medalApi by lazy { NetHelper.retrofit.create(AchievementApi::class.java) }
    val challengeApi by lazy { NetHelper.retrofit.create(RankApi::class.java) }
    val dressUpApi by lazy { NetHelper.retrofit.create(ClothesApi::class.java) }
    val visitApi by lazy { NetHelper.retrofit.create(VisitApi::class.java) }
    val pushApis by lazy { NetHelper.retrofit.create(PushConfigApi::class.java) }
    val communityApi by lazy { NetHelper.retrofit.create(CommunityApi::class.java) }
    val configApi by lazy { NetHelper.retrofit.create(BackgroundApi::class.java) }
    val focusApi by lazy { NetHelper.retrofit.create(FocusApi::class.java) }
    val dreamlandRecordApi by lazy { NetHelper.retrofit.create(DreamlandApi::class.java) }
    val chatApi by lazy { NetHelper.retrofit.create(SlipPaperApi::class.java) }
    val payApi by lazy { NetHelper.retrofit.create(RefundApi::class.java) }
    val settingApi by lazy { NetHelper.retrofit.create(PaperConfigApi::class.java) }

    // The services under the getter names callers use.
    @JvmName("sleepApiOf") fun getSleepApi() = sleepApi
    @JvmName("hostelApiOf") fun getHostelApi() = hostelApi
    @JvmName("userApiOf") fun getUserApi() = userApi
    @JvmName("whiteNoiseApiOf") fun getWhiteNoiseApi() = whiteNoiseApi
    @JvmName("visitApiOf") fun getVisitApi() = visitApi
    @JvmName("awardApiOf") fun getAwardApi() = awardApi
    @JvmName("communityApiOf") fun getCommunityApi() = communityApi
    @JvmName("settingApiOf") fun getSettingApi() = settingApi
    @JvmName("dormitoryApiOf") fun getDormitoryApi() = dormitoryApi
    @JvmName("chatApiOf") fun getChatApi() = chatApi
    @JvmName("systemApiOf") fun getSystemApi() = systemApi
    @JvmName("lodgerApiOf") fun getLodgerApi() = lodgerApi
    @JvmName("pushApisOf") fun getPushApis() = pushApis
    @JvmName("napApiOf") fun getNapApi() = napApi
    @JvmName("dressUpApiOf") fun getDressUpApi() = dressUpApi
    @JvmName("dreamlandRecordApiOf") fun getDreamlandRecordApi() = dreamlandRecordApi
    @JvmName("alarmClockApiOf") fun getAlarmClockApi() = alarmClockApi
    /**
     * getHomeApi returns the LodgerApi proxy and getTargetApi the SleepTaskApi proxy, so they
     * share instances with lodgerApi and sleepApi.
     */
    @JvmName("homeApiOf") fun getHomeApi() = lodgerApi
    @JvmName("targetApiOf") fun getTargetApi() = sleepApi
    val apiSleep get() = sleepApi
    suspend fun uploadFile(path: String): BaseResult<UploadFileResult> {

        // The file is not read here. asRequestBody streams it only when the request body is
        // written, so a missing path fails during the call, not at this line.
        val file = File(path)
        val photo = HashMap<String, RequestBody>()
        val photoBody = file.asRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        // The key carries quote characters so that, placed inside a quoted part name, it also adds
        // a filename attribute. For photo.jpg the key is file\"; filename=\"photo.jpg.
        photo["file\"; filename=\"${file.name}"] = photoBody
        // This is a suspend call through the MediaApi proxy, so it must run in a coroutine. It
        // creates that proxy if api has not been read before.
        return api.putPicture(photo)
    }
}
