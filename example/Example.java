/*
 * Builds a two-class order model on AbstractDataObject in which the order's customer reference is
 * held outside the data object. main registers CustomerRef as the adapter for Order, so Order's
 * reference calls and its path-valued getValue and setValue reach the customer through that
 * adapter. Attributes are read and written by name through getAttributeValue and
 * setAttributeValue, while the reference lives only in the adapter. Registration runs before the
 * order is created and used. The last step rebuilds an order from its guid, which is built from
 * the class and the primary key.
 */
import com.tellalin.ebo.*;

/** A caller's tiny domain model: an order with a single reference to its customer. */
public class Example {

    /**
     * Customer declares no references, so a path such as "customer/name" ends at one of its
     * attributes.
     */
    public static class Customer extends AbstractDataObject {
        private Integer fId;
        private String fName;
        public Customer() { }
        public Customer(Integer id, String name) { fId = id; fName = name; }
        public String[] primaryKeys() { return new String[] {"id"}; }
        public String[] attributeNames() { return new String[] {"id", "name"}; }
        public String[] referenceNames() { return new String[0]; }
        public Integer getId() { return fId; }
        public String getName() { return fName; }
        /**
         * A name other than "id" or "name" is passed to the superclass rather than answered with
         * null here.
         */
        public Object getAttributeValue(String n) {
            return "id".equals(n) ? fId : "name".equals(n) ? fName : super.getAttributeValue(n);
        }
        public void setAttributeValue(String n, Object v) {
            // A value of the wrong type for "id" or "name" fails here with ClassCastException.
            if ("id".equals(n)) fId = (Integer) v; else if ("name".equals(n)) fName = (String) v; else super.setAttributeValue(n, v);
        }
    }

    public static class Order extends AbstractDataObject {
        private Integer fNumber;
        /**
         * The guid at the end of main re-creates an Order through this no-argument constructor.
         */
        public Order() { }
        public Order(Integer number) { fNumber = number; }
        public String[] primaryKeys() { return new String[] {"number"}; }
        public String[] attributeNames() { return new String[] {"number"}; }
        /**
         * Order has no references of its own; additionalRefNames adds the names of its registered
         * adapters, here "customer".
         */
        public String[] referenceNames() { return additionalRefNames(new String[0]); }
        public Integer getNumber() { return fNumber; }
        public Object getAttributeValue(String n) { return "number".equals(n) ? fNumber : super.getAttributeValue(n); }
        public void setAttributeValue(String n, Object v) {
            if ("number".equals(n)) fNumber = (Integer) v; else super.setAttributeValue(n, v);
        }
    }

    /** Holds one order's "customer" reference; any other name is not its own. */
    public static class CustomerRef implements ReferenceAccess {
        private Object fCustomer;
        /**
         * Every per-name method calls this first, so any name other than "customer" fails with
         * IllegalArgumentException.
         */
        private void check(String n) { if (!"customer".equals(n)) throw new IllegalArgumentException(n); }
        public String[] referenceNames() { return new String[] {"customer"}; }
        public boolean isReferenceNameValid(String n) { return "customer".equals(n); }
        public boolean isReferenceValid(String n) { check(n); return fCustomer != null; }
        public Object getReferenceValue(String n) { check(n); return fCustomer; }
        public void setReferenceValue(String n, Object v) { check(n); fCustomer = v; }
        /**
         * Undefining is the same as setting null, so isReferenceValid returns false afterwards.
         */
        public void undefineReferenceValue(String n) { setReferenceValue(n, null); }
        /**
         * "customer" is a single reference, so the many-reference operations reject every name.
         */
        public void addToManyReference(String n, DataObject o) { throw new IllegalArgumentException(n); }
        public void removeFromManyReference(String n, DataObject o) { throw new IllegalArgumentException(n); }
        public Class referenceType(String n) { check(n); return Customer.class; }
        public String reverseReferenceName(String n) { check(n); return null; }
        public String[] referenceAttributeNames(String n) { check(n); return new String[0]; }
        public Object[] referenceAttributes(String n) { check(n); return new Object[0]; }
        public boolean isReferenceContainment(String n) { check(n); return false; }
    }

    public static void main(String[] args) {
        // Adapters are registered by class, and the factory rejects an adapter class without a
        // no-argument constructor; CustomerRef has one implicitly.
        ReferenceAdapterFactory.addAdapter(Order.class, new CustomerRef());

        Order order = new Order(4711);
        // Setting a single reference replaces whatever the adapter held before.
        order.setValue("customer", new Customer(7, "Ada"));
        // The path resolves "customer" through the adapter and then reads "name" from the
        // Customer, so this prints Ada.
        System.out.println("customer/name read:    " + order.getValue("customer/name"));

        // Only the last step writes, so the change lands on the Customer object itself and the
        // cast read below prints Grace.
        order.setValue("customer/name", "Grace");
        System.out.println("customer/name written: " + ((Customer) order.getReferenceValue("customer")).getName());

        // Re-creation uses Order's no-argument constructor and sets the primary key "number", so
        // 4711 is printed.
        Order again = (Order) order.guid().createGlobalIdentifiable();
        System.out.println("re-created from guid:  " + again.getClass().getSimpleName() + " number=" + again.getNumber());
    }
}
