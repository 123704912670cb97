/*
 * Plain class holding privilege detail records; equality compares identity, not list contents.
 */
package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.PrivilegeDataResult

class DonatePrivilegeItem(val detailsData: List<PrivilegeDataResult.DetailsData>)
