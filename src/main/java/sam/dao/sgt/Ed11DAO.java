package sam.dao.sgt;

import java.util.List;

import sam.dao.sgt.base.Ed11DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed11;

public class Ed11DAO extends Ed11DAOBase {

	/**
	 * Procura e retorna os parâmetros da empresa.
	 * 
	 * @return os parâmetros da empresa salvos na tabela.
	 * */
	public List<Ed11> findAllByEmpresa() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// getWhereEmpresa("WHERE") supplies the only filter, so all Ed11 rows of the current
			// company are returned.
			return session.createQuery("SELECT * FROM Ed11 " + getWhereEmpresa("WHERE")).getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os parâmetros por empresa - Ed11.", e);
		} finally {
			closeSession(session);
		}
	}
	
}
