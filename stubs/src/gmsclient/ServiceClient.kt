// Stand-in: a Play services client holding its bound service.
package gmsclient

class ServiceClient(val service: Any?)
