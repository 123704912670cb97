package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

internal suspend fun MainNew2Activity.loadDormitoryData() = ApiHelper.getDormitoryApi().getDormitoryChatUnreadNum()
