/*
 * Base URLs for the backend API clients, plus the file names used for the bundled radio data and
 * the local database.
 */
package com.garbeno.domain

const val API_BASE_URL = "https://radio-backend.example/api/v1/"
const val VIDEO_ANALYTICS_API_BASE_URL = "https://radio-backend.example/api/v1/"
const val NEW_API_BASE_URL = "https://radio-backend.example/api/v1/"
const val GEOBLOCKING_BASE_URL = "https://radio-backend.example/api/v1/"
const val LSTOKEN_BASE_URL = "https://radio-backend.example/api/v1/"
const val RADIOS_DATA_FILENAME = "radios.json"
const val DATABASE_NAME = "app_database.db"
