/*
 * Stores dates as dd/MM/yyyy text in the Aa00 key-value table. findDateByChave reads the value
 * under a key and parses it. saveOrUpdateData formats a date and inserts or updates the row for
 * that key.
 */
package sam.dao.cas;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.cas.base.Aa00DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa00;

public class Aa00DAO extends Aa00DAOBase {
	public Date findDateByChave(String chave) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT aa00valor FROM Aa00 WHERE aa00chave = :chave");
			query.setParametro("chave", chave);
			String dataString = (String) query.getUniqueResult(MultiSQLType.STRING);
			// A null value returns null; any query or parse failure is wrapped in
			// BancoDadosException.
			if (dataString==null) return null;
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			return (Date) sdf.parse(dataString);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar data nos registros do sistema (Aa00)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void saveOrUpdateData(String chave, Date data) throws Exception {

		// When no row exists for the key, a new row keyed by chave is built, so repeated saves
		// keep updating one row.
		Aa00 info = findByUniqueKey(chave);
		if (info == null) {
			info = new Aa00();
			info.setAa00chave(chave);
		}
		String strData = null;
		if (data != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			strData = sdf.format(data);
		}
		// A null date stores a null value, which findDateByChave then reads back as null.
		info.setAa00valor(strData);
		super.saveOrUpdate(info);
	}

}
