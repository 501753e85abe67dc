// Stand-in: the callback type MultiHolder's client role keeps as its delegate.
package tasks

interface TaskCallback
