package sam.business.srh;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb06DAO;
import sam.dao.srh.Fa10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab98;
import sam.vo.sfp.Fb06;
import sam.vo.srh.Fa10;

/**
 * Applies a job position change to one worker in a single transaction: cost center, cargo,
 * optional salary history and closing of the latest Fa10 movement.
 */
public class SRH1001BO extends ProcessoMultitec {

	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();
	private Fa10DAO fa10dao = RootDAO.factory.getFa10DAO();
	private Fb06DAO fb06dao = RootDAO.factory.getFb06DAO();

	public void atualizarDados(Ab83 trabalhador, Ab20 costCenter, Ab98 cargo, Date data)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			super.setMensagem("Atualizando dados do trabalhador.");
			transaction = super.openTransaction();
			transaction.beginTransaction();

			trabalhador.setAb20(costCenter);

			// Both cargos must have non-null codes and the new one a non-null salary, or these
			// comparisons throw and the transaction is rolled back.
			String codigoCargo = trabalhador.getAb98().getAb98codigo();
			String novoCodigoCargo = cargo.getAb98codigo();
			Decimal salarioNovoCargo = cargo.getAb98salario();

			// A salary history row is written only when the cargo code changes and the new
			// cargo salary is above zero. Otherwise the worker keeps the current salary.
			if (!codigoCargo.equals(novoCodigoCargo) && (salarioNovoCargo.compareTo(new Decimal(0)) > 0)) {
				// Read before the setter below so the history row records the salary being
				// replaced.
				Decimal salarioAnterior = trabalhador.getAb83salvlr();
				trabalhador.setAb83salvlr(cargo.getAb98salario());

				Fb06 fb06 = new Fb06();

				fb06.setAb83(trabalhador);
				// The cost center was set on the worker above, so the history row gets the new
				// cost center.
				fb06.setAb20(trabalhador.getAb20());
				fb06.setAb98(cargo);
				fb06.setFb06anterior(salarioAnterior);
				fb06.setFb06atual(cargo.getAb98salario());
				fb06.setFb06data(data);
				fb06.setFb06hs(trabalhador.getAb83hs());
				fb06.setFb06saltipo(trabalhador.getAb83saltipo());
				fb06.setFb06motivo("Movimentação Funcional");
				fb06.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(fb06.getNomeEmpCentralizadora()));
				fb06.setFb06du(MetodosDiversos.getDataUsrUltimaAlteracao());
				fb06.setFb06nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

				fb06dao.saveOrUpdate(fb06);
			}

			// The cargo is replaced only after the old code was read for the comparison above.
			// Moving this line earlier would make the codes always equal.
			trabalhador.setAb98(cargo);
			workerDao.saveOrUpdate(trabalhador);

			Fa10 movimentacao = fa10dao.findFa10UltimaMovimentacaoByIdTrabalhador(trabalhador.getAb83id(), true);

			if (movimentacao != null) {
				Calendar c = new GregorianCalendar();
				c.setTime(data);

				// The previous movement ends the day before the change date, e.g. data = 10th
				// gives an end date of the 9th.
				c.add(Calendar.DATE, -1);

				movimentacao.setFa10dtf(c.getTime());

				fa10dao.saveOrUpdate(movimentacao);
			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}
}
