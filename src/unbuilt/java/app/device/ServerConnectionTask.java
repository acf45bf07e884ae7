/*
 * Serves one client connection for a WorkerServer. For HTTP transports it records the connection
 * in the server context's connections and flushes pending headers. It then binds the transport to
 * the current thread and passes messages to the processor until the server stops or processing
 * returns false. The finally block detaches the task from the server, unregisters the connection,
 * unbinds the thread and closes the transport. Afterwards a server that is shutting down is woken.
 * cancel closes the transport under the same lock as the header flush, so the flush and the close
 * never overlap.
 */
package app.device;

import app.connection.HttpTransport;
import app.rpc.ClientException;
import app.rpc.Processor;
import app.rpc.codec.TransportWrapper;
import app.rpc.protocol.BinaryProtocol;
import app.rpc.transport.Transport;
import app.rpc.transport.TransportException;
import app.transport.ConnectionTask;
import app.transport.Log2;

import com.bumptech.glide.c_2;

public final class ServerConnectionTask extends ConnectionTask {
    public final WorkerServer server;
    public final Processor processor;
    /**
     * Guards the transport between the header flush in run and the close in cancel.
     */
    public final Object lock;
    public final Transport transport;

    public ServerConnectionTask(WorkerServer workerServer, String name, Transport transport, Processor processor) {
        super(name, null);
        this.lock = new Object();
        this.server = workerServer;
        this.transport = transport;
        this.processor = processor;
    }

    /*
     Builds the log text describing this worker's connection
     */

    public final String describe(boolean isStart) {
        // Only an HttpTransport provides the uuid, service id, connection id and channel. Any
        // other transport gets the bare prefix.
        if (this.transport instanceof HttpTransport) {
            HttpTransport httpTransport = (HttpTransport) this.transport;
            return String.format("WorkerProcess: %s UUID: %s Service Id: %s, Connection Id: %s Channel: %s ", new Object[]{isStart ? "Starting" : "Closing", httpTransport.device.uuid, httpTransport.service.sid, httpTransport.connectionId, httpTransport.channel});
        }
        return "WorkerProcess:";
    }

    /*
      Removes this worker's connection from the server's connection list
     */

    public final void unregister() {
        if (this.transport instanceof HttpTransport) {
            HttpTransport httpTransport = (HttpTransport) this.transport;
            WorkerServer workerServer = this.server;
            // Builds the ConnectionInfo from the same four HttpTransport values that run uses. The
            // entry added at start is found by value equality, not by identity. Non-HTTP
            // transports were never added and are left untouched.
            workerServer.context.connections.remove(new ConnectionInfo(httpTransport.device.uuid, httpTransport.service.sid, httpTransport.connectionId, httpTransport.channel));
            Log2.info("WPServer", describe(false) + " count=" + workerServer.context.connections.size(), null);
        }
    }

    @Override
    public final void run() {
        if (this.transport instanceof HttpTransport) {
            HttpTransport httpTransport = (HttpTransport) this.transport;
            WorkerServer workerServer = this.server;
            workerServer.context.connections.add(new ConnectionInfo(httpTransport.device.uuid, httpTransport.service.sid, httpTransport.connectionId, httpTransport.channel));
            Log2.info("WPServer", describe(true) + " count=" + workerServer.context.connections.size(), null);
        }
        // A flush is tried only while the transport is open. A flush failure is logged, and the
        // session still goes on to process messages.
        synchronized (this.lock) {
            if (this.transport instanceof HttpTransport) {
                try {
                    if (this.transport.isOpen()) {
                        ((HttpTransport) this.transport).flush();
                    }
                } catch (TransportException e) {
                    Log2.error("WPServer", "Fail to flush the headers back", e);
                }
            }
        }
        // Binds the transport to this thread in currentTransport, and in threadTransports keyed by
        // the thread. The finally block clears both, so neither keeps this transport after run
        // ends.
        ItemTouchCallback.currentTransport.set(this.transport);
        ItemTouchCallback.threadTransports.put(Thread.currentThread(), this.transport);
        Transport inputTransport = null;
        Transport outputTransport = null;
        try {
            inputTransport = this.transport;
            outputTransport = this.transport;
            // The same transport serves both directions. The protocol from inputFactory is used
            // only for non-HTTP transports, and the result from outputFactory is discarded.
            BinaryProtocol protocol = this.server.context.inputFactory.create(inputTransport);
            this.server.context.outputFactory.create(outputTransport);
            if (this.transport instanceof HttpTransport) {
                HttpTransport httpTransport = (HttpTransport) this.transport;
                if (httpTransport.protocol == null) {
                    // The protocol is created once and then reused. A missing protocolName or "bp"
                    // wraps the transport in TransportWrapper; any other name is passed to c_2.q.
                    httpTransport.protocol = httpTransport.protocolName != null && !"bp".equals(httpTransport.protocolName) ? c_2.q(httpTransport.protocolName, httpTransport) : new TransportWrapper(httpTransport);
                }
                protocol = httpTransport.protocol;
            }
            // One protocol serves as both input and output. The stopped flag is checked before
            // each message, and the loop also ends when process returns false.
            while (!this.server.context.stopped && this.processor.process(protocol, protocol)) {
            }
        } catch (TransportException e) {
            int type = e.type;
            // Transport errors of types 5 and 4 end the session without a log entry. Any other
            // type is logged as a dead client.
            if (type != 5 && type != 4) {
                Log2.warning("WPServer", "Client " + this.transport + " has died, closing silently.", e);
            }
        } catch (ClientException e) {
            Log2.error("WPServer", "Thrift error occurred during processing of message.", e);
        } catch (Exception e) {
            Log2.error("WPServer", "Error occurred during processing of message.", e);
        } finally {
            // Runs on every exit path, including exceptions. The task therefore always leaves
            // activeTasks and the connection collection, even when processing fails.
            WorkerServer.detach(this.server, this);
            this.server.activeTasks.remove(this);
            unregister();
            ItemTouchCallback.threadTransports.remove(Thread.currentThread());
            ItemTouchCallback.currentTransport.remove();
            if (inputTransport != null) {
                inputTransport.close();
            }
            // Input and output point to the same transport here, so the second close is skipped.
            // It would run only if they differed.
            if (outputTransport != inputTransport && outputTransport != null) {
                outputTransport.close();
            }
        }
        WorkerServer workerServer = this.server;
        // Reached only after cleanup. During shutdown, threads waiting on the server lock are
        // woken once this task is done.
        if (workerServer.shutdown) {
            synchronized (workerServer.lock) {
                workerServer.lock.notifyAll();
            }
        }
    }

    @Override
    public final void cancel() {
        // Taking the lock makes the close wait for any header flush still in progress. A failure
        // to close is logged, not thrown.
        synchronized (this.lock) {
            try {
                this.transport.close();
            } catch (Exception e) {
                Log2.warning("WPServer", "Failed to interrupt connection.", e);
            }
        }
    }
}
