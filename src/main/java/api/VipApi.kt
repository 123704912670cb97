/*
 * Declares the Retrofit endpoints for VIP and donation flows: retention popovers and payment
 * windows, VIP and privilege data, donate orders and their status, daily reward claims and spell
 * orders. GET calls here take no parameters. POST calls send one body object, with NullBody passed
 * to the open-popover and spell-matching calls. Every call suspends and yields its result type
 * wrapped in BaseResult.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.resp.BackDialog156Result
import com.solnevik.sleep.beans.resp.CheckPayStatusResult
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.beans.resp.MicroWindowResult
import com.solnevik.sleep.beans.resp.OpenBackDialog156Result
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.beans.resp.ReceiveEveryDayResult
import com.solnevik.sleep.beans.resp.RetentionPopoverResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.beans.resp.SpellOrder
import com.solnevik.sleep.beans.resp.SpellOrderData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VipApi {
    @GET("/api/Main/GetRetentionPopover")
    suspend fun getRetentionPopover(): BaseResult<RetentionPopoverResult>

    @GET("/api/Main/GetMicroPaymentsWindow")
    suspend fun getMicroPaymentsWindow(): BaseResult<MicroWindowResult>

    @GET("/api/Main/GetVipData")
    suspend fun getVipData(): BaseResult<DonateDataResult>

    @POST("/api/Main/CreateDonateOrder")
    suspend fun createDonateOrder(@Body body: CreateOrderBody): BaseResult<CreateOrderResult>

    /**
     * Although it is named as a getter, this call is a POST, so the order to check travels as an
     * OrderIdBody in the request body rather than in the query.
     */
    @POST("/api/Main/GetDonateOrderStatus")
    suspend fun getDonateOrderStatus(@Body body: OrderIdBody): BaseResult<CheckPayStatusResult>

    /**
     * Takes a LongIdBody, the same body type that AlarmClockApi.unlockClock uses, and answers with
     * ReceiveEveryDayResult.
     */
    @POST("/api/Main/ReceiveDonateDailyData")
    suspend fun receiveDonateDailyData(@Body body: LongIdBody): BaseResult<ReceiveEveryDayResult>

    @GET("/api/Main/GetPeopleNumOpenSpell")
    suspend fun getPeopleNumOpenSpell(): BaseResult<DetainmentDataResult>

    @GET("/api/Main/GetRetentionPopover156")
    suspend fun getRetentionPopover156(): BaseResult<BackDialog156Result>

    @GET("/api/Main/GetSpellOrderDataWindow")
    suspend fun getSpellOrderWindow(): BaseResult<SpellFloatResult>

    @GET("/api/Main/GetBreederPrivilegeData")
    suspend fun getBreederPrivilegeData(): BaseResult<PrivilegeDataResult>

    /**
     * Sends a NullBody whose serialized form is the whole request body. The reply type,
     * OpenBackDialog156Result, differs from the BackDialog156Result that getRetentionPopover156
     * reads.
     */
    @POST("/api/Main/OpenRetentionPopover156")
    suspend fun openRetentionPopover156(@Body body: NullBody): BaseResult<OpenBackDialog156Result>

    @GET("/api/Main/GetSpellOrderData")
    suspend fun getSpellOrderData(): BaseResult<SpellOrder>

    @POST("/api/Main/MatchingSpellOrder")
    suspend fun matchingSpellOrder(@Body body: NullBody): BaseResult<SpellOrderData>

    /**
     * Unlike openRetentionPopover156, this open call returns only the BaseResult wrapper with a
     * Unit payload.
     */
    @POST("/api/Main/OpenRetentionPopover")
    suspend fun openRetentionPopover(@Body body: NullBody): BaseResult<Unit>
}
