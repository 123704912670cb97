package com.solnevik.sleep.beans.event

//来自新用户引导
class UpdateTargetEvent(val isGuide:Boolean=false)
