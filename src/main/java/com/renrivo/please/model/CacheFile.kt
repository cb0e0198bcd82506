/*
 * OrmLite table of cache entries; each row has only a generated id.
 */
package com.renrivo.please.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "cache_file_info")
class CacheFile {
    @DatabaseField(generatedId = true)
    var id: Int = 0
}
