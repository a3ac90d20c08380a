package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa01;

/**
 * DAO for Aa01 records; getReferenceClass fixes the entity the inherited lookups read.
 */
public class Aa01DAOBase extends RootDAO {

    public Aa01DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa01.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa01codigo id do registro
     * @return um registro Aa01, ou null
     */
    public Aa01 get(Long aa01codigo) {
        return get(aa01codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa01
     * caso o id seja 0 ou null
     */
    public Aa01 get(Long aa01codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa01 only when novoSeVazio is true; otherwise the id
        // is passed to getObject as is.
        if ((aa01codigo == null || aa01codigo == 0) && novoSeVazio) {
            return new Aa01();
        }

        try {
            return (Aa01) super.getObject(aa01codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa01 load(Long aa01codigo) {
        try {
            return (Aa01) super.load(aa01codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa01", e); //NON-NLS
        }
    }

    public Aa01 findByUniqueKey(Integer aa01contrato) {

        // A null contract returns null before any session is opened.
        if (aa01contrato == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // Unlike the string keys elsewhere, aa01contrato is an Integer and is matched exactly,
            // with no UPPER.
            final Query query = session.createQuery(
                "Select * From Aa01 aa01 Where  aa01.aa01contrato = :P0 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa01contrato);
            return (Aa01) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa01", e);
        } finally {
            // Closes the session on every path, including when the query throws.
            closeSession(session);
        }

    }

}
