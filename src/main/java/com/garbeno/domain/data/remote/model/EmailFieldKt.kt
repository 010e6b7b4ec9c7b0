@file:JvmName("EmailFieldKt")

package com.garbeno.domain.data.remote.model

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
