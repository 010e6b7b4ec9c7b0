/*
 * Decodes a form field definition from JSON and converts it to the domain EmailField, linked to
 * the id of its message config.
 */
package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

data class EmailField(
    val id: Long,
    val title: String,
    val type: String,
    val mandatory: Boolean? = false,
    @SerializedName("min_length")
    val minLength: Int = 3,
    @SerializedName("single_line")
    val isSingleLine: Boolean? = false,
    val order: Int = 0,
    @SerializedName("param_name")
    val paramName: String
)

public fun EmailField.asDomainModel(
    configId: Long
): com.garbeno.domain.model.EmailField {
    return com.garbeno.domain.model.EmailField(
        id = this.id,
        title = this.title,
        type = this.type,
        mandatory = this.mandatory == true,
        minLength = this.minLength,
        isSingleLine = this.isSingleLine == true,
        order = this.order,
        paramName = this.paramName,
        configId = configId
    )
}
