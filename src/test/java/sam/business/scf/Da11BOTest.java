package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.types.Decimal;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;

/** Lançamentos financeiros: saldos mensais da conta corrente e conciliação da tesouraria. */
public class Da11BOTest {

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
	}

	static double saldo(Da10 c, int mes, int ano) throws Exception {
		return RootDAO.factory.getDa101DAO().findSaldosByCtaCAndMenorIgualData(c.getDa10id(), mes, ano).doubleValue();
	}

	static Date dia(int mes, int dia) {
		return Financeiro.data(2024, mes, dia);
	}

	/** cada lançamento entra no saldo do seu mês; a exclusão estorna; a recomposição refaz dos lançamentos */
	@Test
	public void saldosDaConta() throws Exception {
		Da10 c = Financeiro.conta();
		Financeiro.lancamento(c, dia(3, 5), true, 100, false, dia(3, 5));
		Da11 saida = Financeiro.lancamento(c, dia(3, 10), false, 30, true, dia(3, 10));
		Financeiro.lancamento(c, dia(4, 2), true, 20, true, dia(4, 2));
		assertEquals(70.0, saldo(c, 3, 2024), 0.001);
		assertEquals(90.0, saldo(c, 4, 2024), 0.001);
		ProcessoMultitec.factory.getDa11BO().excluirLancamento(RootDAO.factory.getDa11DAO().get(saida.getDa11id()));
		assertEquals(100.0, saldo(c, 3, 2024), 0.001);
		ProcessoMultitec.factory.getDa101BO().atualizarSaldoCtaCorrente(c, 5, 2024, new Decimal(5), true);
		assertEquals(125.0, saldo(c, 5, 2024), 0.001);
		ProcessoMultitec.factory.getSCF0504BO().recomporSaldos();
		assertEquals(120.0, saldo(c, 5, 2024), 0.001);
		assertEquals(100.0, saldo(c, 3, 2024), 0.001);
	}

	/** conciliar marca o item e a data; o saldo da tesouraria conta só os conciliados */
	@Test
	public void conciliarTesouraria() throws Exception {
		Da10 c = Financeiro.conta();
		Da11 aberto = Financeiro.lancamento(c, dia(3, 5), true, 100, false, dia(3, 5));
		Financeiro.lancamento(c, dia(3, 10), false, 30, true, dia(3, 10));
		Da112BO bo = ProcessoMultitec.factory.getDa112BO();
		assertEquals(-30.0, bo.calcularSdoAnteriorTesouraria(c.getDa10id(), dia(4, 17), 0, true).doubleValue(), 0.001);
		Long id = aberto.getDa112s().iterator().next().getDa112id();
		bo.conciliarLctos(Collections.singletonList(id), true, dia(3, 20));
		Da112 item = RootDAO.factory.getDa112DAO().get(id);
		assertEquals(1, item.getDa112conc());
		assertEquals(dia(3, 20), item.getDa112dtconc());
		assertEquals(70.0, bo.calcularSdoAnteriorTesouraria(c.getDa10id(), dia(4, 17), 0, true).doubleValue(), 0.001);
	}
}
