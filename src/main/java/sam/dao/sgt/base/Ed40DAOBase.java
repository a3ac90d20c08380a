/*
 * Reads Ed40 records through RootDAO by code, or by num together with the clause from
 * getWhereEmpresa. get returns a new empty Ed40 for a null or zero code unless criarSeNulo is
 * false. Exceptions from getObject, load or the key query become BancoDadosException.
 * findByUniqueKey opens a session only for a non-null num and closes it in finally.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed40;

public class Ed40DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed40.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed40 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed40 get(Long codigo, boolean criarSeNulo) {
        // A database read happens for any nonzero code, or for any code at all once criarSeNulo is
        // false.
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed40) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed40();
        }
    }

    public Ed40 load(Long cod) {
        try {
            return (Ed40) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed40", e);
        }
    }

    public Ed40 findByUniqueKey(Integer pNum) {

        // A null num returns null at once, without opening a session.
        if (pNum == null) {
            return null;
        }

        Session sessao = null;

        try {
            sessao = this.openSession();

            // The single key binds to P0, and the text from getWhereEmpresa("AND") follows the num
            // condition.
            Query query = sessao.createQuery("Select * From Ed40 ed40 Where  ed40.ed40num = :P0 " + this.getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", pNum);
            return (Ed40) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed40", e);
        } finally {
            // Runs on success and on failure, so the session is released before the result or the
            // BancoDadosException leaves the method.
            closeSession(sessao);
        }
    }
}
