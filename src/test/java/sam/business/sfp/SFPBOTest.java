package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab96;
import cadastro.Ab98;
import sam.dao.cgs.Ab96DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;

public class SFPBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	private static Date data(int ano, int mes, int dia) {
		// Calendar months are zero-based, so the month is shifted: data(2024, 3, 5) is 5 March
		// 2024, at midnight in the default time zone.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/** trabalhador válido da empresa ativa: cargo, centro de custo analítico (7 posições ou mais) e sindicato */
	public static Ab83 trabalhador() throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Ab98 cargo = new Ab98();
		cargo.setAa65(empresa);
		RootDAO.factory.getAb98DAO().save(cargo);
		Ab20 cc = new Ab20();
		cc.setAa65(empresa);
		// Always 8 characters, "9" followed by 1000000 plus the remainder. For example, unico() 42
		// gives "91000042". That keeps the code at the 7 positions an analytic cost center needs,
		// and unico() values that differ modulo 1,000,000 give different codes.
		cc.setAb20codigo("9" + (1000000 + SistemaTeste.unico() % 1000000));
		RootDAO.factory.getAb20DAO().save(cc);
		Ab96 sindicato = new Ab96();
		sindicato.setAa65(empresa);
		new Ab96DAO().save(sindicato);
		Ab83 trab = new Ab83();
		trab.setAa65ByAb83empresa(empresa);
		trab.setAb98(cargo);
		trab.setAb20(cc);
		trab.setAb96ByAb83sindsindical(sindicato);
		RootDAO.factory.getAb83DAO().save(trab);
		return trab;
	}

	private static Fb02 afastamento(Ab83 trab, Date saida, Date retorno) throws Exception {
		Fb02 fb02 = new Fb02();
		fb02.setAa65(trab.getAa65ByAb83empresa());
		fb02.setAb83(trab);
		fb02.setFb02dtsai(saida);
		fb02.setFb02dtret(retorno);
		RootDAO.factory.getFb02DAO().save(fb02);
		return fb02;
	}

	/** dias trabalhados no mês até a data base, menos férias e afastamentos */
	@Test
	public void diasTrabalhadosNoMes() throws Exception {
		Ab83 trab = trabalhador();
		Fb10 ferias = new Fb10();
		ferias.setAa65(trab.getAa65ByAb83empresa());
		ferias.setAb83(trab);
		ferias.setFb10pgi(data(2024, 3, 5));
		ferias.setFb10pgf(data(2024, 3, 14));
		RootDAO.factory.getFb10DAO().save(ferias);
		afastamento(trab, data(2024, 3, 20), null); // sem retorno: conta até a data base
		afastamento(trab, data(2024, 2, 20), data(2024, 3, 4)); // vindo de fevereiro: do dia 1 até o retorno, sem o dia do retorno

		SFPBO bo = ProcessoMultitec.factory.getSFPBO();
		Long id = trab.getAb83id();
		// Vacation runs 5 to 14 March with both ends counted, so 10 days.
		assertEquals(10, bo.calcularDiasFerias(id, data(2024, 3, 25)));
		// The open leave counts 20 to 25 March, 6 days. The February leave adds 1 to 3 March, 3
		// days.
		assertEquals(6 + 3, bo.calcularDiasAfastados(id, data(2024, 3, 25)));
		// The 25 days up to the base date, minus 10 of vacation and 9 of leave, leave 6. An
		// admission before March counts the month from day 1.
		assertEquals(25 - 10 - 9, bo.calcularDiasTrabalhados(id, data(2023, 1, 1), data(2024, 3, 25)));
		// admitido no mês: conta a partir da admissão; admitido depois da data base: zero
		assertEquals(16, bo.calcularDiasTrabalhados(-1L, data(2024, 3, 10), data(2024, 3, 25)));
		// Id -1L above has no records, so admission on 10 March counts 10 to 25, 16 days. Here the
		// admission is one day after the base date, which gives 0.
		assertEquals(0, bo.calcularDiasTrabalhados(id, data(2024, 3, 26), data(2024, 3, 25)));
	}
}
