// Stand-in: the value ActionDispatcher kind 9 stores in r7.n_2.g (no member is used).
package d8

class d_2
