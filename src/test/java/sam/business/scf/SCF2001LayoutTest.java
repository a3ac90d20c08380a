/*
 * Sets up one entity and two receivable documents, saves them through the DAO method the business
 * objects use, and prints them with the SCF2001R1 layout. The report's texts then show the
 * document columns, the two columns the job adds, and a value-weighted average term in the
 * summary.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.scf.Da02;

/** SCF2001R1, o layout que a tela passa ao SCF2001BO, imprime os documentos, as colunas que o job acrescenta e o prazo médio. */
class SCF2001LayoutTest {

	private static Date data(int ano, int mes, int dia) {
		// GregorianCalendar months start at zero, so mes − 1 makes mes = 1 mean January; the time
		// is midnight in the default time zone.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@Test
	void documentosComPrazoMedio() throws Exception {
		// Installs the base itself, since this class has no shared fixture.
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Aa80 pessoa = new Aa80();
		pessoa.setAa80na("CLI");
		pessoa.setAa80nome("CLIENTE 2001");
		RootDAO.factory.getAa80DAO().save(pessoa);
		Ab80 entidade = new Ab80();
		entidade.setAa65(empresa);
		entidade.setAa80(pessoa);
		entidade.setAb80codigo("2001");
		RootDAO.factory.getAb80DAO().save(entidade);
		Ab15 tipo = new Ab15();
		tipo.setAa65(empresa);
		tipo.setAb15codigo("DP20");
		RootDAO.factory.getAb15DAO().save(tipo);
		Ab02 portador = new Ab02();
		portador.setAa65(empresa);
		portador.setAb02codigo("P20");
		RootDAO.factory.getAb02DAO().save(portador);
		Ab19 operacao = new Ab19();
		operacao.setAa65(empresa);
		operacao.setAb19codigo("O20");
		RootDAO.factory.getAb19DAO().save(operacao);
		Ab49 codLcto = new Ab49();
		codLcto.setAa65(empresa);
		codLcto.setAb49codigo("L20");
		RootDAO.factory.getAb49DAO().save(codLcto);
		// Due days 10 and 20 with values 100 and 300. Counted from the first due date, the
		// weighted term is (0×100 + 10×300) / 400 = 7.5, which the summary shows as "8".
		int[][] docs = { { 10, 100 }, { 20, 300 } }; // vencimento em janeiro de 2024, valor
		for (int i = 0; i < docs.length; i++) {
			Da02 da02 = new Da02();
			da02.setAa65(empresa);
			da02.setDa02rp(0);
			da02.setDa02num(2001 + i);
			da02.setDa02parcela("1");
			da02.setDa02quita(0);
			da02.setDa02prev(0);
			da02.setAb80ByDa02ent(entidade);
			da02.setAb15(tipo);
			da02.setAb02(portador);
			da02.setAb19(operacao);
			da02.setAb49(codLcto);
			da02.setDa02dtlcto(data(2024, 1, 2));
			da02.setDa02dtemis(data(2024, 1, 2));
			da02.setDa02dtvcton(data(2024, 1, docs[i][0]));
			da02.setDa02dtvctor(data(2024, 1, docs[i][0]));
			da02.setDa02valor(new Decimal(docs[i][1]));
			RootDAO.factory.getDa02DAO().salvarEspecificoBODocumento(da02); // como os BOs gravam os títulos
		}

		Date de = data(2000, 1, 1), ate = data(2099, 12, 31);
		// Document numbers 2001 to 2002 and date ranges wide enough to cover every date in this
		// test select exactly the two documents saved above.
		List<String> textos = TextosRelatorio.de(ProcessoMultitec.factory.getSCF2001BO().getDocumentos(true, 0, 2001, 2002, new ParametrosWhere(), new ParametrosWhere(),
				new ParametrosWhere(), new ParametrosWhere(), new ParametrosWhere(), new ParametrosWhere(), false, de, ate, de, ate, de, ate, false, de, ate, 2, 1, false,
				false, false, "SCF2001R1.jasper", new HashMap<String, Object>(), false, new ParametrosWhere()));

		assertTrue(textos.containsAll(Arrays.asList("SCF2001R1", "2001", "2002", "DP20", "P20", "O20", "CLIENTE 2001", "R")), textos.toString());
		// o valor em aberto e o nome que o job acrescenta a cada documento (da02valor e valor)
		assertEquals(2, textos.stream().filter("100"::equals).count(), textos.toString());
		// Each amount appears twice, once as the open value and once as da02valor.
		assertEquals(2, textos.stream().filter("300"::equals).count(), textos.toString());
		// Two name columns per document across two documents give four occurrences.
		assertEquals(2 * 2, textos.stream().filter("CLIENTE 2001"::equals).count(), textos.toString());
		// no sumário, o prazo médio ponderado pelo valor, contado do primeiro vencimento: 300/400 de 10 dias
		assertEquals("8", textos.get(textos.size() - 1));
	}
}
