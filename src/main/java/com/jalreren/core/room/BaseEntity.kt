package com.jalreren.core.room

//marker for entities handled by BaseDao
interface BaseEntity
