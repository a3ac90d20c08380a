/*
 * Fills the active company with the fields that the initial eSocial events read and sets the
 * TAXARAT parameter for the run. It then calls CAS2000BO.gerarEventosIniciais and checks the
 * S-1000 and S-1005 XML stored through Aa16DAO. unico picks the one stored XML of a layout that
 * contains a given fragment, so other XML of the same layout does not match. The parameter is
 * restored in a finally block even when generation throws.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;

/** eSocial: os eventos iniciais (CAS2000) da empresa habilitada, gravados para envio. */
public class CAS2000BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/** a empresa (S-1000) e o seu estabelecimento (S-1005), com os dados do cadastro e a alíquota RAT do parâmetro */
	@Test
	public void eventosIniciaisDaEmpresa() throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		empresa.setAa65ni("11.222.333/0001-81");
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		empresa.setAa65esocial(1);
		empresa.setAa65classtrib("99");
		empresa.setAa65desfolha(0);
		empresa.setAa65regeletron(1);
		empresa.setAa65aprendiz(0);
		empresa.setAa65sitpj(0);
		empresa.setAa65rnome("RESPONSAVEL FOLHA");
		empresa.setAa65rcpf("123.456.789-09");
		empresa.setAa65rdddfone("11");
		empresa.setAa65rfone("33334444");
		empresa.setAa65anome("SUPORTE");
		empresa.setAa65adddfone("11");
		empresa.setAa65afone("55556666");
		empresa.setAa65cnae("1091101");
		empresa.setAa65regponto(1);
		empresa.setAa65contrapr(0);
		empresa.setAa65pcd(0);
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		// The current value is read before the change so that the finally block can put it back.
		String rat = RootDAO.factory.getAb01DAO().findByUniqueKey("TAXARAT", "SFP").getAb01conteudo();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("TAXARAT", "SFP", "2");
		try {
			// After the leading 2, only the first flag is true, and the empty ParametrosWhere adds
			// no condition of its own.
			ProcessoMultitec.factory.getCAS2000BO().gerarEventosIniciais(2, true, false, false, false, false, false, false, new ParametrosWhere(), Set.of(0));
		} finally {
			// a alíquota volta à da instalação, que os cálculos da folha dos outros testes usam
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("TAXARAT", "SFP", rat);
		}
		String s1000 = unico("S1000", "<nmCont>SUPORTE</nmCont>"), s1005 = unico("S1005", "<cnaePrep>1091101</cnaePrep>");
		// In S-1000, nrInsc is the first eight digits of the company number without punctuation:
		// "11.222.333/0001-81" gives 11222333. S-1005 uses all 14 digits.
		assertTrue(s1000.contains("<ideEmpregador><tpInsc>1</tpInsc><nrInsc>11222333</nrInsc></ideEmpregador><infoEmpregador><inclusao>"), s1000);
		assertTrue(s1000.contains("<infoCadastro><nmRazao>EMPRESA TESTE LTDA</nmRazao><classTrib>99</classTrib><natJurid>0000</natJurid><indDesFolha>0</indDesFolha><indOptRegEletron>1</indOptRegEletron>"), s1000);
		// The CPF loses its punctuation, and the fixed phone is DDD 11 plus 33334444 with three
		// leading zeros, giving 0001133334444.
		assertTrue(s1000.contains("<contato><nmCtt>RESPONSAVEL FOLHA</nmCtt><cpfCtt>12345678909</cpfCtt><foneFixo>0001133334444</foneFixo></contato>"), s1000);
		assertTrue(s1005.contains("<ideEstab><tpInsc>1</tpInsc><nrInsc>11222333000181</nrInsc>"), s1005);
		// aliqRat carries the "2" just set on TAXARAT.
		assertTrue(s1005.contains("<cnaePrep>1091101</cnaePrep><aliqGilrat><aliqRat>2</aliqRat>"), s1005);
		assertTrue(s1005.contains("<infoTrab><regPt>1</regPt><infoApr><contApr>0</contApr><contEntEd>N</contEntEd></infoApr><infoPCD><contPCD>0</contPCD></infoPCD></infoTrab>"), s1005);
	}

	/** o XML gravado do layout que contém o trecho dado: um só */
	static String unico(String layout, String trecho) {
		List<String> xmls = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout(layout).stream().filter(x -> x.contains(trecho)).collect(Collectors.toList());
		// Exactly one match is required, and the matching list is shown when the assertion fails.
		assertEquals(1, xmls.size(), xmls.toString());
		return xmls.get(0);
	}
}
