/*
 * Set of entities that collects in idsADeletar the ids of removed members that have a non-null id.
 * Adding an entity again withdraws its id from that set. Entities without an id are never
 * recorded.
 */
package sam.types;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PersistSet<E extends EntidadeMultitec> extends HashSet<E> {

    private Set<Long> idsADeletar = new HashSet<Long>();
    private Class persistClass;

    public PersistSet(Class classePersistencia) {
        this.persistClass = classePersistencia;
    }

    @Override
    public boolean remove(Object objeto) {
        if (((EntidadeMultitec) objeto).getValorId() != null) {
            idsADeletar.add(((EntidadeMultitec) objeto).getValorId());
        }
        return super.remove(objeto);
    }

    @Override
    public boolean removeAll(Collection<?> objetos) {
        for (Object objeto : objetos) {
            if (((EntidadeMultitec) objeto).getValorId() != null) {
                idsADeletar.add(((EntidadeMultitec) objeto).getValorId());
            }
        }
        return super.removeAll(objetos);
    }

    @Override
    public void clear() {
        // Records every member's id through removeAll before the set is emptied.
        this.removeAll(this);
        super.clear();
    }

    @Override
    public boolean add(E objeto) {
        if (objeto.getValorId() != null) {
            idsADeletar.remove(objeto.getValorId());
        }
        if(!super.add(objeto)){
            super.remove(objeto);
            super.add(objeto);
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> objetos) {
        // Only withdraws ids here; the elements themselves go in through super.addAll.
        for (EntidadeMultitec objeto : objetos) {
            if (objeto.getValorId() != null) {
                idsADeletar.remove(objeto.getValorId());
            }
        }
        return super.addAll(objetos);
    }

    public Class getPersistClass() {
        return persistClass;
    }

    public Set<Long> getIdsADeletar() {
        return idsADeletar;
    }

    public void setIdsADeletar(Set<Long> idsADeletar) {
        this.idsADeletar = idsADeletar;
    }
}
