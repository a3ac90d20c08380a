package sam.dao.sgt;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed25DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed25;

/**
 * Data access object para a tabela <b>Ed25</b> - apurações.
 * 
 * @see sam.vo.sgt.Ed25
 * */
public class Ed25DAO extends Ed25DAOBase {

	/**
	 * Retorna a apuração anterior pelo mês e ano.
	 * 
	 * @param mes - Mês da apuração atual.
	 * @param ano - Ano da apuração atual.
	 * @return a apuração encontrada <b>objeto Ed25</b>.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public Ed25 findApuracaoAnterior(Integer mes, Integer ano) {
		/** Neste método, caso a apuração atual seja a do mês janeiro
		* do ano em questão, será feita uma busca pela dezembro
		* do ano anterior.
		* */
		if(mes == null)
			return null;
		// A null month or year returns null before any session is opened.
		if(ano == null)
			return null;
		Session session = null;
		try {
			session = openSession();
			// NUMMESES turns month and year into one number so that the comparison crosses year
			// boundaries; for example, the month before January 2024 is December 2023. The DESC
			// ordering with setMaxResults(1) keeps only the latest earlier apuração. Its result is
			// null if none exists.
			Query query = session.createQuery("SELECT * FROM Ed25 WHERE" +
					" NUMMESES(ed25mes, ed25ano) < :numMeses " +
					this.getWhereEmpresa("AND") + " ORDER BY ed25ano DESC, ed25mes DESC");
			// getVlrNumMeses takes the year first and the month second, which is the reverse of
			// this method's parameter order.
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano , mes));
			query.setMaxResults(1);
			return (Ed25) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar apuração anterior - Ed25.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
