/*
 * Checks that postings made through Bc02BO keep an item's current balance and its monthly balance
 * rows. The one-time setup banco creates the records under a new code and keeps them in static
 * fields: a type-1 formula whose text is just "return", a movement code, a status, a location and
 * an item. Each lancar call builds a posting from those fields, so banco must run before any
 * posting. The test then reads the balance record and its monthly rows back through the DAOs.
 */
package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc03;

public class Bc02BOTest {

	static Ab50 item;
	static Ab54 status;
	static Ab19 local;
	static Ab59 codMov;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The code is the letter T followed by the unique number modulo 100000000, so no more than
		// eight digits follow the letter, and each run saves its records under a new code.
		String cod = "T" + SistemaTeste.unico() % 100000000;
		// fórmula de movimentação (tipo 1) que nada altera
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		// The type-1 record is shared: it is reused when found and created only when missing, so
		// running the test twice does not add a second one.
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("mov" + cod);
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) { // a carga das fórmulas do login corre numa thread
			// The map entry for key 1 is replaced with a freshly compiled formula, so postings use
			// the "return" formula saved just above.
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		codMov = new Ab59();
		codMov.setAb59codigo(cod);
		codMov.setAb041(formula);
		codMov.setAb59requerent(0);
		codMov.setAb59requerdoc(0);
		codMov.setAb59requercc(0);
		codMov.setAb59scq(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		status = new Ab54();
		status.setAb54codigo(cod);
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		local = new Ab19();
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		item = new Ab50();
		item.setAb50codigo(cod);
		item.setAb50mps(0);
		item.setAb50movest(1);
		item.setAb50cq(0);
		item.setAb50atulctos(0);
		// One zero Decimal fills every cost and price field, so none of them starts null.
		Decimal zero = new Decimal(0);
		item.setAb50pmatu(zero);
		item.setAb50custo(zero);
		item.setAb50maior(zero);
		item.setAb50menor(zero);
		item.setAb50ultimo(zero);
		item.setAb50precolivre(zero);
		item.setAb50precolivre1(zero);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
	}

	/**
	 * mov 0 adds the quantity and mov 1 subtracts it, as the asserted balances show; every posting
	 * uses the records made in banco.
	 */
	private static void lancar(int mov, int qt, Date data) throws Exception {
		Bc02 l = new Bc02();
		l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(data);
		l.setBc02qt(new Decimal(qt));
		Decimal zero = new Decimal(0);
		l.setBc02custounit(zero);
		l.setBc02pm(zero);
		l.setBc02maior(zero);
		l.setBc02menor(zero);
		l.setBc02ultimo(zero);
		l.setBc02precolivre(zero);
		l.setBc02precolivre1(zero);
		l.setBc02bcicmsstatu(zero);
		l.setBc02icmsstatu(zero);
		// OPERARESTNEG = 0: não opera com estoque negativo
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, zero, zero);
	}

	/**
	 * The monthly row is found by the balance id, the year and the month; if no row exists the
	 * call on null throws NullPointerException.
	 */
	private static Decimal saldoDoMes(Bc03 bc03, int ano, int mes) {
		return RootDAO.factory.getBc031DAO().findByUniqueKey(bc03.getBc03id(), ano, mes).getBc031qtdsdo();
	}

	@Test
	public void entradaSomaSaidaSubtraiESaldoMensalAcumula() throws Exception {
		// GregorianCalendar months start at 0, so these are 15 January and 10 February 2020.
		Date jan = new GregorianCalendar(2020, 0, 15).getTime();
		Date fev = new GregorianCalendar(2020, 1, 10).getTime();
		lancar(0, 10, jan);
		lancar(1, 4, jan);
		lancar(0, 5, fev);
		Bc03 saldo = RootDAO.factory.getBc03DAO().findByUniqueKey(item.getAb50id(), status.getAb54id(), local.getAb19id(), "0", "0", 0);
		// 10 in minus 4 out plus 5 in gives 11.
		assertEquals(0, saldo.getBc03qtdatu().compareTo(11.0));
		// January alone is 10 - 4 = 6.
		assertEquals(0, saldoDoMes(saldo, 2020, 1).compareTo(6.0));
		// saldo de fevereiro = saldo de janeiro + entradas - saídas do mês
		assertEquals(0, saldoDoMes(saldo, 2020, 2).compareTo(11.0));
		// saída maior que o saldo é recusada e nada grava
		assertThrows(ValidacaoException.class, () -> lancar(1, 20, fev));
		// The balance is read again after the refused exit of 20 and still shows 11, so the
		// refusal left it unchanged.
		saldo = RootDAO.factory.getBc03DAO().findByUniqueKey(item.getAb50id(), status.getAb54id(), local.getAb19id(), "0", "0", 0);
		assertEquals(0, saldo.getBc03qtdatu().compareTo(11.0));
	}
}
