package com.bravotra.mesurecore.bean

/** How the height page measures: the object stands on the ground it can see (groundOn), or not (groundOff). */
enum class MeasureMode { groundOn, groundOff }
