/*
 * Builds the monthly inventory-register records (Bc21) for the month of dataBase in a single
 * transaction. It reads four required parameters, then deletes the existing Bc21 rows for that
 * year, month and filter. For each item row from Bc201DAO it asks SCEBO for balances over a window
 * that ends on the last day of the month, and saves a Bc21 for each item whose physical balance is
 * not zero. Cancellation is checked before starting and before each item; any exception rolls back
 * and rethrows, and the session is closed in finally.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc201DAO;
import sam.dao.sce.Bc20DAO;
import sam.dao.sce.Bc21DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.sce.Bc21;

public class SCE2003BO extends ProcessoMultitec {
	
	public void gerarLivroRegistroInventario(ParametrosWhere filtros, Date dataBase) throws Exception, ValidacaoException, ThreadCanceladaException {
		Transaction transaction = null;
		try {
			if(isCancelado())	throw new ThreadCanceladaException();
			
			Bc201DAO bc201DAO = RootDAO.factory.getBc201DAO();
			Bc20DAO bc20DAO = RootDAO.factory.getBc20DAO();
			Bc21DAO bc21DAO = RootDAO.factory.getBc21DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			SCEBO sceBO = ProcessoMultitec.factory.getSCEBO();

			// The delete and all inserts share this transaction, so a failure part-way leaves the
			// previous month's records untouched.
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			setMensagem("Verificando parâmetros.");
			//obter parâmetros
			Decimal qtdecQtdes = ab01DAO.findOneDecimalByCcp("QTDECQTDES","AB01");
			// Each missing parameter aborts with ValidacaoException before anything is deleted.
			if(qtdecQtdes == null) throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não cadastrado.");
			Decimal qtdecPrecos = ab01DAO.findOneDecimalByCcp("QTDECPRECOS","AB01");
			if(qtdecPrecos == null) throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não cadastrado.");
			Decimal mesesPrecoExerc = ab01DAO.findOneDecimalByCcp("MESESPRECOEXERC","SCE");
			if(mesesPrecoExerc == null) throw new ValidacaoException("Parâmetro MESESPRECOEXERC - SCE não cadastrado.");
			Decimal mesesPrecoInv = ab01DAO.findOneDecimalByCcp("MESESPRECOINV","SCE");
			if(mesesPrecoInv == null) throw new ValidacaoException("Parâmetro MESESPRECOINV - SCE não cadastrado.");
			
			//datas
			Calendar final_ = new GregorianCalendar();
			final_.setTime(dataBase);
			// Moves to the last day of the base month, the end of the balance window.
			final_.set(Calendar.DAY_OF_MONTH, final_.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			Integer ano = final_.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so +1 gives the 1–12 month stored in Bc21.
			Integer mes = final_.get(Calendar.MONTH)+1;
			
			//apaga registros já existentes
			setMensagem("Deletando registros já existentes...");
			// Existing rows are removed first, so rerunning for the same month replaces its
			// records instead of duplicating them.
			bc21DAO.deleteByAnoANdMesBetweenGrupo(ano, mes, filtros);

			//data inicial
			Calendar inicial = new GregorianCalendar();
			inicial.setTime(final_.getTime());
			inicial.setLenient(true);
			// For a positive MESESPRECOINV n the start goes back n-1 months, so the window spans n
			// months including the base month. For example, 3 goes back 2 months. A zero or
			// negative value is added unchanged.
			inicial.add(Calendar.MONTH, ((mesesPrecoInv.intValue()>0)?-(mesesPrecoInv.intValue()-1):mesesPrecoInv.intValue()));
			// The window starts on day 1 of that month.
			inicial.set(Calendar.DAY_OF_MONTH, inicial.getActualMinimum(Calendar.DAY_OF_MONTH));
			
			//verifica se mesesPrecoExerc igual a 1 (ano civil)
			if (mesesPrecoExerc.intValue() == 1 && inicial.get(Calendar.YEAR) < final_.get(Calendar.YEAR)){
				// When MESESPRECOEXERC is 1 and the window crosses into the previous year, its
				// start is clamped to 1 January of the base year. For example, a 3-month window
				// ending in February would start in December and is moved to January.
				inicial.set(Calendar.YEAR,final_.get(Calendar.YEAR));
				inicial.set(Calendar.MONTH,0);
				inicial.set(Calendar.DAY_OF_MONTH, 1);
			}
			
			setMensagem("Obtendo os itens");
			// A null or empty result writes no records, but the delete above is still committed.
			ListResultSet rs = bc201DAO.findAllItensBetweenGrupo(filtros);
			if(rs != null && rs.size() > 0) {
				for(int i = 0; i < rs.size(); i++) {
					if(isCancelado())	throw new ThreadCanceladaException();
					String bc20codigo = rs.getString(i, "bc20codigo");
					String ab50codigo = rs.getString(i, "ab50codigo");
					setMensagem("Gerando o inventário do item "+ab50codigo+" - Grupo "+bc20codigo);
					
					//Obtenção dos parâmetros
					Integer bc20posse = rs.getInteger(i, "bc20posse");
					Long bc20ent = rs.getLong(i, "bc20ent");
					Long ab50id = rs.getLong(i, "ab50id");
					Long ab50iteminv = rs.getLong(i, "ab50iteminv");
					Integer bc20unit = rs.getInteger(i, "bc20unit");
					Integer bc20numvalor = rs.getInteger(i, "bc20numvalor");
					Decimal ab50fcui = rs.getDecimal(i,"ab50fcui");
					Decimal bc20txunit = rs.getDecimal(i,"bc20txunit");
	
					//obtenção do saldo
					MultiMap saldos = sceBO.obterQtdeSaldos(ab50id, bc20ent, final_.getTime(), inicial.getTime(), ab50fcui,
							bc20posse, bc20unit, bc20numvalor, bc20txunit, ab50iteminv, qtdecQtdes.intValue(), qtdecPrecos.intValue());
					// Only the first row of the returned map is read.
					Decimal saldoFisico = saldos.getValorDecimal(0, "saldoFisico");
					// Items with a zero physical balance get no record; negative balances are
					// still saved.
					if(saldoFisico.compareTo(0.0) != 0) {
						Decimal precoUnitario = saldos.getValorDecimal(0, "precoUnitario");
						Decimal saldoFinanceiro = saldos.getValorDecimal(0, "saldoFinanceiro");
						Long bc20id = rs.getLong(i, "bc20id");
						String ab50unimed = rs.getString(i, "ab50umi");
						String bc20ncm = rs.getString(i, "ab10codigo");
						
						Bc21 bc21 = new Bc21();
						
						bc21.setBc21ano(ano);
						bc21.setBc21mes(mes);
						// The group and item are loaded as entities so the record references them
						// rather than storing raw ids.
						bc21.setBc20(bc20DAO.load(bc20id));
						bc21.setAb50(ab50DAO.load(ab50id));
						bc21.setBc21ncm(bc20ncm);
						bc21.setBc21unid(ab50unimed);
						bc21.setBc21qtd(saldoFisico);
						bc21.setBc21unit(precoUnitario);
						bc21.setBc21total(saldoFinanceiro);
						// Audit fields: last-change stamp, the logged user's default level and the
						// centralizing company.
						bc21.setBc21du(MetodosDiversos.getDataUsrUltimaAlteracao());
						bc21.setBc21nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
						bc21.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(bc21.getNomeEmpCentralizadora()));
						bc21DAO.saveOrUpdate(bc21);
					}
				}
			}
			// Commit happens only after every item is processed.
			RootDAO.commit(transaction);
		} catch(Exception e) {
			// Rollback also undoes the delete made at the start.
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}
