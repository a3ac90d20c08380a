package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.List;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;

/**
 * Classe base da entidade Ab83.
 */
public abstract class Ab83Base extends EntidadeMultitec {

    private List<Relacionamento> joins;
    /**
     * Empresa do registro.
     */
    protected Aa65 aa65ByAb83empresa;
    /**
     * Codigo do registro.
     */
    protected String ab83codigo;

    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
        // The relationship list is built on first use and reused afterwards.
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento joinx : joins) {
            if (joinx.getJoinName().equalsIgnoreCase(nome)) {
                return joinx;
            }
        }
        // Names are matched ignoring case; null means no relationship has that name.
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> rels = new ArrayList<Relacionamento>();
        for (Relacionamento joinx : joins) {
            if (joinx.isCascadeJoin()) {
                rels.add(joinx);
            }
        }
        return rels;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Compara objetos Ab83Base pelo valor das chaves primarias.
     * @param objeto Objeto a ser comparado.
     * @return boolean verdadeiro se forem iguais, false caso contrario.
     */
    @Override
    public boolean equals(final Object objeto) {
        // Only this object is loaded from its lazy state; the other side is read through its
        // getters.
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this == objeto) {
            return true;
        }
        if (null == objeto) {
            return false;
        }
        if (getClass() != objeto.getClass()) {
            return false;
        }
        // The getClass check above guarantees both objects share one runtime class, so this cast
        // assumes that class is Ab83 or a subclass of it.
        final Ab83 ab = (Ab83) objeto;
        // A null empresa equals only another null empresa; otherwise the empresa ids are compared,
        // with null ids equal only to each other.
        if (this.aa65ByAb83empresa == null) {
            if (ab.getAa65ByAb83empresa() != null) {
                return false;
            }
        } else {
            if (ab.getAa65ByAb83empresa() == null) {
                return false;
            }
            if (this.aa65ByAb83empresa.getValorId() == null) {
                if (ab.getAa65ByAb83empresa().getValorId() != null) {
                    return false;
                }
            } else if (!this.aa65ByAb83empresa.getValorId().equals(ab.getAa65ByAb83empresa().getValorId())) {
                return false;
            }
        }
        if (this.ab83codigo == null) {
            if (ab.getAb83codigo() != null) {
                return false;
            }
        } else if (!ab83codigo.equals(ab.getAb83codigo())) {
            return false;
        }
        return true;
    }

    /**
     * @return int HashCode do objeto.
     */
    @Override
    public int hashCode() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        StringBuffer buf = new StringBuffer("");
        // Concatenating the id and codigo keeps the hash consistent with equals. Different keys
        // may still collide: id 1 with codigo "23" and id 12 with codigo "3" both give "123".
        buf.append((this.aa65ByAb83empresa == null) || (this.aa65ByAb83empresa.getValorId() == null) ? "" : (Object) this.aa65ByAb83empresa.getValorId());
        buf.append(this.ab83codigo == null ? "" : this.ab83codigo);
        return buf.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        StringBuilder conteudo = new StringBuilder();
        int i = 0;
        final Object[] valores = this.ormGetValores();
        for (final PropriedadeVO prop : this.propriedades) {
            if (i != 0) {
                conteudo.append(";");
            }
            // Assumes ormGetValores returns values in the same order as propriedades, and at least
            // as many.
            conteudo.append(prop.getNome()).append("=").append(valores[i++]);
        }
        return conteudo.toString();
    }

}
