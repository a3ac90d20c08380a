package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab83;
import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.factory.BOFactory;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;

public class SFPBOTest {

	@BeforeAll
	static void banco() throws Exception {
		BancoTeste.iniciar();
		if (ProcessoMultitec.factory == null) ProcessoMultitec.factory = new BOFactory();
	}

	private static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/** dias trabalhados no mês até a data base, menos férias e afastamentos */
	@Test
	public void diasTrabalhadosNoMes() throws Exception {
		Ab83 trab = new Ab83();
		RootDAO.factory.getAb83DAO().save(trab);
		Fb10 ferias = new Fb10();
		ferias.setAb83(trab);
		ferias.setFb10pgi(data(2024, 3, 5));
		ferias.setFb10pgf(data(2024, 3, 14));
		RootDAO.factory.getFb10DAO().save(ferias);
		Fb02 afastado = new Fb02(); // sem retorno: conta até a data base
		afastado.setAb83(trab);
		afastado.setFb02dtsai(data(2024, 3, 20));
		RootDAO.factory.getFb02DAO().save(afastado);
		Fb02 voltou = new Fb02(); // vindo de fevereiro: do dia 1 até o retorno, sem o dia do retorno
		voltou.setAb83(trab);
		voltou.setFb02dtsai(data(2024, 2, 20));
		voltou.setFb02dtret(data(2024, 3, 4));
		RootDAO.factory.getFb02DAO().save(voltou);

		SFPBO bo = ProcessoMultitec.factory.getSFPBO();
		Long id = trab.getAb83id();
		assertEquals(10, bo.calcularDiasFerias(id, data(2024, 3, 25)));
		assertEquals(6 + 3, bo.calcularDiasAfastados(id, data(2024, 3, 25)));
		assertEquals(25 - 10 - 9, bo.calcularDiasTrabalhados(id, data(2023, 1, 1), data(2024, 3, 25)));
		// admitido no mês: conta a partir da admissão; admitido depois da data base: zero
		assertEquals(16, bo.calcularDiasTrabalhados(-1L, data(2024, 3, 10), data(2024, 3, 25)));
		assertEquals(0, bo.calcularDiasTrabalhados(id, data(2024, 3, 26), data(2024, 3, 25)));
	}
}
