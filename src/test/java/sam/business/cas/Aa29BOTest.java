/*
 * Builds one inspection specification with a numeric range field and a text field, saves it once,
 * and checks the JRXML written for it and the message Aa29BO.validarRegistro returns for a value.
 * Both tests read the static fields that banco fills, and @BeforeAll runs it before them. The
 * validation messages are HTML fragments, and a null return means the value passed.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa291;

/** Especificações de inspeção (Aa29BO): o JRXML com os campos da especificação e a validação de um valor contra cada campo. */
public class Aa29BOTest {

	static Aa29 especificacao;
	static Aa291 diametro, cor;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		especificacao = new Aa29();
		// The task code gets a suffix of at most five digits, the remainder of
		// SistemaTeste.unico() divided by 100000.
		especificacao.setAa29tarefa("ESP" + SistemaTeste.unico() % 100000);
		especificacao.setAa29tipo(1);
		// The diameter uses tpval 0 with both vi and vf, and the assertions treat it as an
		// inclusive range. The colour uses tpval 2 with only vi and is compared for equality.
		diametro = campo(1, "DIAMETRO_MM", "#", "Diâmetro", 0, "9,50", "10,50", "Refugar a peça");
		cor = campo(2, "COR_TAMPA", "$", "Cor", 2, "AZUL", null, null);
		especificacao.addToAa291s(diametro);
		especificacao.addToAa291s(cor);
		RootDAO.factory.getAa29DAO().save(especificacao);
	}

	/**
	 * Fills each column of one specification line. vf and acao may be null, as they are for the
	 * colour field.
	 */
	static Aa291 campo(int ordem, String nome, String tipo, String label, int tpval, String vi, String vf, String acao) {
		Aa291 c = new Aa291();
		c.setAa291ordem(ordem);
		c.setAa291nome(nome);
		c.setAa291tipo(tipo);
		c.setAa291label(label);
		c.setAa291tpval(tpval);
		c.setAa291vi(vi);
		c.setAa291vf(vf);
		c.setAa291acao(acao);
		return c;
	}

	@Test
	public void arquivoJRXML(@TempDir Path pasta) throws Exception {
		Path arquivo = pasta.resolve("esp.jrxml");
		ProcessoMultitec.factory.getAa29BO().criarArquivoJRXML(especificacao, arquivo.toString());
		String xml = Files.readString(arquivo);
		// Both fields are expected as String-typed JRXML fields, even though their tipo values
		// differ ("#" and "$").
		assertTrue(xml.contains("<field name=\"DIAMETRO_MM\" class=\"java.lang.String\"/>"), xml);
		assertTrue(xml.contains("<field name=\"COR_TAMPA\" class=\"java.lang.String\"/>"), xml);
	}

	@Test
	public void validarRegistro() throws Exception {
		Aa29BO bo = ProcessoMultitec.factory.getAa29BO();
		// 10.50 is on the upper bound and passes. 10.51 is just above it, so the message gives the
		// range and the action text; the double space before 9,50 is part of the expected text.
		assertNull(bo.validarRegistro(new Decimal("10.50"), diametro));
		assertEquals("O campo <b>Diâmetro</b> deve estar entre  9,50 e 10,50<br/>Ação à ser tomada:<br/>Refugar a peça", bo.validarRegistro(new Decimal("10.51"), diametro));
		assertNull(bo.validarRegistro("AZUL", cor));
		// The expected message for the colour has no action part, and this field's acao is null.
		assertEquals("O campo <b>Cor</b> deve ser igual a AZUL", bo.validarRegistro("VERDE", cor));
	}
}
