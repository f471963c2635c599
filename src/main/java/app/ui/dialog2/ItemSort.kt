/*
 * Defines the fixed document sort options, each with a label, a field name and an ASC or DESC
 * direction, and picks the active one from the index stored in AppSettings.
 */
package app.ui.dialog2

import app.prefs.AppSettings

data class ItemSort(val name:String,val sortFiled:String,val sort:String){
    companion object{
        fun sorts():List<ItemSort>{
            return listOf(
                ItemSort("修改时间（从新到旧）","updateTime","DESC"),
                ItemSort("修改时间（从旧到新）","updateTime","ASC"),
                ItemSort("创建时间（从新到旧）","createTime","DESC"),
                ItemSort("创建时间（从旧到新）","createTime","ASC"),
                ItemSort("文档名字（从A到Z）","firstLetter","ASC"),
                ItemSort("文档名字（从Z到A）","firstLetter","DESC"),
            )
        }

        fun current():ItemSort{
            val sorts = sorts()
            val index = AppSettings.sortIndex
            // Any index outside 0..5, for example -1 or 6, falls back to entry 2, creation time
            // newest first.
            return sorts[if (index<0||index>=sorts.size) 2 else index]
        }
    }
}
