/*
 * Carries the changed hostel data, which may be null, to subscribers.
 */
package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.HostelResult

class HostelDataChangedEvent(val data: HostelResult?)
