package sam.kernel.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Attribute;
import org.jdom.CDATA;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import sam.kernel.exceptions.ValidacaoException;

/**
 * Classe para manipulação da estrutura de Elementos em Documentos XML
 * Esta classe provê mecanismos de leitura e escrita de rápido uso utilizando
 * para isso a API JDOM
 *
 */
public class ElementXML {
    
	private Map<Character,String> mapSubstituicaoCaracter = new HashMap<Character, String>();
	
    private Element element;

    private Document doc;
    
    private boolean printNull = false;

    /**
     * Cria um novo elemento XML para escrita
     */
    public ElementXML(String nome) {
        element = new Element(nome);
    }

    /**
     * Cria um novo elemento XML para leitura
     */
    public ElementXML(File file) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            element = criarSAXBuilder().build(is).getRootElement();
        } catch (Exception e) {
            throw new RuntimeException("Erro ao criar elemento XML para leitura", e);
        } finally {
            try {
            	if (is != null)
            		is.close();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Cria um novo elemento XML a partir da leitura de uma String
     */
    public ElementXML(StringReader str) {
        try {
            element = criarSAXBuilder().build(str).getRootElement();
        } catch (Exception e) {
            throw new RuntimeException("Erro ao criar elemento XML para leitura", e);
        }
        finally
        {
        	try{
        		str.close();
        	}catch(Exception e){}
        }
    }

    /**
     * Cria um novo ElementXML que utiliza um elemento já criado baseado numa árvore XML existente
     */
    private ElementXML(Element element) {
        this.element = element;
    }

    /**
     * Cria o SAXBuilder de leitura sem resolução de entidades externas
     */
    private static SAXBuilder criarSAXBuilder() {
        // External general and parameter entities and external DTD loading are switched off for
        // every document parsed by this class.
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return builder;
    }

    /**
     * Altera um atributo existente ou inclui um novo em caso de inexistência
     * @param name Nome do atributo
     * @param value Novo valor do atributo
     */
    public void setAttribute(String name, Object value) {
        element.setAttribute(name, value.toString());
    }

    /**
     * Cria um novo elemento e adiciona como filho
     * @param nome Nome da tag XML a ser criada
     */
    public ElementXML addFilho(String nome) {
        return addFilhoComPrefixo(nome, null);
    }

    /**
     * Cria um novo elemento e adiciona como filho
     * @param nome Nome da tag XML a ser criada
     * @param prefix Prefixo default para o namespace informado no ElementXML 'pai'
     */
    public ElementXML addFilhoComPrefixo(String nome, String prefix) {
        ElementXML filho = new ElementXML(nome);
        // With no prefix the child takes the parent's namespace; with a prefix it takes the
        // namespace the parent declares for it.
        filho.getElement().setNamespace(prefix == null ? element.getNamespace() : element.getNamespace(prefix));
        element.addContent(filho.getElement());
        // The child shares the parent's replacement map by reference, so characters added later on
        // any node apply to the whole tree.
        filho.setMapSubstituicaoCaracter(this.mapSubstituicaoCaracter);
        return filho;
    }

    /**
     * Cria um novo elemento e adiciona como filho
     * @param nome Nome da tag XML a ser criada
     * @param value Valor a ser gravado como conteúdo da tag XML
     * @param obrigatorio    Informa se o valor é obrigatório; valor nulo em tag obrigatória gera ValidacaoException
     */
    public ElementXML addFilho(String nome, Object value, boolean obrigatorio) {
        return addFilhoComPrefixo(nome, null, value, obrigatorio,-1);
    }

    /**
     * Cria um novo elemento e adiciona como filho
     * @param nome Nome da tag XML a ser criada
     * @param prefix Prefixo default para o namespace informado no ElementXML 'pai'
     * @param value Valor a ser gravado como conteúdo da tag XML
     * @param obrigatorio    Informa se o valor é obrigatório; valor nulo em tag obrigatória gera ValidacaoException
     */
    public ElementXML addFilhoComPrefixo(String nome, String prefix, Object value, boolean obrigatorio) {
       return addFilhoComPrefixo(nome, prefix, value, obrigatorio, -1);
    }
    
    /**
     * Cria um novo elemento e adiciona como filho
     * @param nome Nome da tag XML a ser criada
     * @param value Valor a ser gravado como conteúdo da tag XML
     * @param obrigatorio    Informa se o valor é obrigatório; valor nulo em tag obrigatória gera ValidacaoException
     * @param tam    Tamanho máximo a ser gravado no nó XML
     */
    public ElementXML addFilho(String nome, Object value, boolean obrigatorio, int tam) {
        return addFilhoComPrefixo(nome, null, value, obrigatorio, tam);
    }

    /**
     * Cria um novo elemento e adiciona como filho
     * @param nome Nome da tag XML a ser criada
     * @param prefix Prefixo default para o namespace informado no ElementXML 'pai'
     * @param value Valor a ser gravado como conteúdo da tag XML
     * @param obrigatorio    Informa se o valor é obrigatório; valor nulo em tag obrigatória gera ValidacaoException
     * @param tam    Tamanho máximo a ser gravado no nó XML
     */
    public ElementXML addFilhoComPrefixo(String nome, String prefix, Object value, boolean obrigatorio, int tam) {
        // A required tag with a null value throws ValidacaoException; an optional null adds
        // nothing and returns null unless printNull is set, which gives an empty tag.
        if (obrigatorio && value == null)
        	throw new ValidacaoException("Valor nulo informado na TAG requerida: "+nome);
        if (value == null && !printNull)
            return null;
        ElementXML filho = new ElementXML(nome);
        if (value != null) {
        	String v = value.toString().trim();
        	// A trimmed value wrapped in CDATA markers is written as a CDATA section with the
        	// markers removed, e.g. "<![CDATA[a<b]]>" stores "a<b"; it is neither truncated nor
        	// character-replaced.
        	if (v.startsWith("<![CDATA[") && v.endsWith("]]>"))
        	{
        		String xmlCantido = v.replace("<![CDATA[", "");
        		xmlCantido = xmlCantido.substring(0,xmlCantido.length()-3);
        		filho.getElement().setContent(new CDATA(xmlCantido));
        	}
        	else
        	{
        		v = substituirCaracteres(v);
        		
        		if(tam == -1){
        			filho.getElement().setText(v);
        		}else{
        			// Truncation happens after replacement, so an expanded replacement counts
        			// toward tam; the cut text is trimmed again and may end shorter than tam.
        			filho.getElement().setText(v.length() > tam ? v.substring(0, tam).trim() : v);
        		}
        	}
        }
        filho.getElement().setNamespace(prefix == null ? element.getNamespace() : element.getNamespace(prefix));
        element.addContent(filho.getElement());
        filho.setMapSubstituicaoCaracter(this.mapSubstituicaoCaracter);
        return filho;
    }
    
    /**
     * Retorna o elemento JDOM utilizado por esta classe
     * @return O elemento 'Element'
     */
    public Element getElement() {
        return element;
    }

    /**
     * Altera o elemento utilizado por esta classe
     * @param element O elemento JDOM criado a parte
     */
    public void setElement(Element element) {
        this.element = element;
    }

    @SuppressWarnings("unchecked")
    public List<ElementXML> getChildrens(String nome) {
        List lista = null;
        // Looks children up in this element's namespace; returns null, not an empty list, when
        // none match.
        if (element.getNamespace() == null)
            lista = element.getChildren(nome);
        else
            lista = element.getChildren(nome, element.getNamespace());
        if (lista == null || lista.size() == 0)
            return null;
        List<ElementXML> x = new ArrayList<ElementXML>();
        for (Iterator ix = lista.iterator(); ix.hasNext();)
            x.add(new ElementXML((Element) ix.next()));
        return x;
    }

    /**
     * Altera o namespace global em uso por este Elemento XML
     * @param uri URI default para o Namespace default utilizado no elemento XML
     */
    public void setNamespace(String uri) {
        setNamespace(null, uri);
    }

    /**
     * Altera o Namespace do Elemento XML; com prefixo informado, adiciona a declaração do Namespace
     * @param prefix Prefixo desejado para o Namespace do Elemento
     * @param uri URI default para o Namespace utilizado no elemento XML
     */
    public void setNamespace(String prefix, String uri) {
        if (prefix == null)
            element.setNamespace(Namespace.getNamespace(uri));
        else
            element.addNamespaceDeclaration(Namespace.getNamespace(prefix, uri));
    }

    public void write(String file) throws IOException {
        write(file, null);
    }

    public void write(String file, String encode) throws IOException {
        // Without an encoding the default outputter is used; with one, the compact format with
        // that encoding.
        XMLOutputter out = encode == null ? new XMLOutputter() : new XMLOutputter(Format.getCompactFormat().setEncoding(encode));
        File f = new File(file);
        // Any existing file is deleted and recreated before writing.
        if (f.exists())
            f.delete();
        f.createNewFile();
        Document doc = createDoc();
        FileOutputStream fos = new FileOutputStream(f);
        try {
            out.output(doc, fos);
        } finally {
            fos.flush();
            fos.close();
        }
    }

    public String toString() {
        return toString(null);
    }

    public String toString(String encode) {
        XMLOutputter out = encode == null ? new XMLOutputter() : new XMLOutputter(Format.getCompactFormat().setEncoding(encode));
        StringWriter str = new StringWriter();
        Document doc = createDoc();
        try {
            // An IOException is dropped, giving whatever text was written so far.
            out.output(doc, str);
        } catch (IOException e) {
        }
        return str.toString();
    }
    
    private Document createDoc()
    {
        // The Document is built once and cached, so this element becomes its root from the first
        // write or toString onward.
        // An element that already has a parent is written from a copy instead.
        if (doc == null && element.getParent() != null)
        	return new Document((Element) element.clone());
        if (doc == null)
        	doc = new Document(element);
        return doc;
    }

    public Attribute getAttribute(String nome)
    {
    	return element.getAttribute(nome);
    }
    
    @SuppressWarnings("unchecked")
	public List<Attribute> getAttributes()
    {
    	return element.getAttributes();
    }
    
    public ElementXML getChild(String nome)
    {
    	// When no child matches, the JDOM element inside the result is null and calls on it fail.
    	if (element.getNamespace() == null)
    		return new ElementXML(element.getChild(nome));
    	else
    		return new ElementXML(element.getChild(nome,element.getNamespace()));
    }
    
    public ElementXML findChild(String name)
    {
    	Element e = findElement(name, element);
    	return new ElementXML(e);
    }
    
    public void detach()
    {
    	element.detach();
    }
    
    @SuppressWarnings("unchecked")
	private Element findElement(String nome, Element e)
    {
        // Depth-first, pre-order search that includes this element itself; the first match wins.
        if (e.getName().equals(nome))
            return e;
        else
        {
            List listaNodosFilhos = e.getChildren();
            for (Iterator j = listaNodosFilhos.iterator(); j.hasNext();)
            {
            	Element nodoFilho = (Element) j.next();
            	Element n = findElement(nome,nodoFilho);
            	if (n != null)
            		return n;
            }
            return null; 
        }
    }

    public String getValue()
    {
    	return element.getValue();
    }

	public boolean isPrintNull()
	{
		return this.printNull;
	}

	public void setPrintNull(boolean printNull)
	{
		this.printNull = printNull;
	}
	
	public void addCaracterSubstituir(Character caracter, String modelo)
	{
		this.mapSubstituicaoCaracter.put(caracter,modelo);
	}
	
	public void setMapSubstituicaoCaracter(Map<Character, String> mapSubstituicaoCaracter)
	{
		this.mapSubstituicaoCaracter = mapSubstituicaoCaracter;
	}
	
	private String substituirCaracteres(final String v)
	{
		// A null or empty map leaves the text as it is.
		if (this.mapSubstituicaoCaracter == null || this.mapSubstituicaoCaracter.size() == 0)
			return v;
		
    	if (v.trim().startsWith("<![CDATA[") && v.trim().endsWith("]]>"))
    	{
    		return v;
    	}

		StringBuilder vDestino = new StringBuilder(v);
		
		// Walks from the end so that inserting a replacement of different length never shifts the
		// positions still to be checked.
		for (int i = vDestino.length()-1; i>=0 ; i--)
		{
			if (this.mapSubstituicaoCaracter.containsKey(vDestino.charAt(i)))
			{
				String texto = this.mapSubstituicaoCaracter.get(vDestino.charAt(i));
				String caracterSubstituido = vDestino.substring(i, i+1);
				vDestino.replace(i, i+1, texto);
			}	
		}
		
	    return vDestino.toString();
	}
    
}
