// Stand-in: a preferences key (androidx.datastore is not on the class path).
package f4

data class d_2(val name: String)
